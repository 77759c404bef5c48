/*
 * Receives each value of the count range and writes it to the order view as the selected count,
 * flagging a change when it differs from the stored count.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 购买数量变化监听
 *
 */
final class CountRangeChangeListener
	implements RangeChangeListener {

	private CountDialogOpenListener parent;

	CountRangeChangeListener(
			final CountDialogOpenListener
		countDialogOpenListener) {
		this.parent = countDialogOpenListener;
	}

	/**
	 * countChanged is set to true only here. CountCheckPoster clears it after a successful
	 * recheck. A value above maxCount is still stored; only a toast warns.
	 */
	@Override
	public final void onRangeChanged(final int rangeValue) {
		// Compared before storing: from selectedCount 3, moving to 4 flags a change, and moving
		// back to 3 leaves the flag set.
		if (rangeValue != WeShopOrderSubmitView.getSelectedCount(parent.view)) {
			WeShopOrderSubmitView.setCountChanged(parent.view, true);
		}
		WeShopOrderSubmitView.setSelectedCount(parent.view, rangeValue);
		if (rangeValue > WeShopOrderSubmitView.getSkuInfo(parent.view).maxCount) {
			Toast.makeText(WeShopOrderSubmitView.getActivity(parent.view),
				WeShopOrderSubmitView.getActivity(parent.view)
				.getString(R.string.order_submit_too_max_coupons), Toast.LENGTH_SHORT).show();
		}
	}
}
