package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 购买数量变化监听
 *
 */
final class CouponRangeChangeListener
	implements RangeChangeListener {

	private CouponDialogOpenListener parent;

	CouponRangeChangeListener(
			final CouponDialogOpenListener
		couponDialogOpenListener) {
		this.parent = couponDialogOpenListener;
	}

	/**
	 * countChanged is set to true only here. CouponResultPoster clears it after a successful
	 * recheck. A value above maxCount is still stored; only a toast warns.
	 */
	@Override
	public final void onRangeChanged(final int rangeValue) {
		if (rangeValue != WeShopOrderSubmitView.getSelectedCount(parent.view)) {
			WeShopOrderSubmitView.setCountChanged(parent.view, true);
		}
		WeShopOrderSubmitView.setSelectedCount(parent.view, rangeValue);
		if (rangeValue > WeShopOrderSubmitView.getSkuInfo(parent.view).maxCount) {
			Toast.makeText(WeShopOrderSubmitView.getActivity(parent.view),
				WeShopOrderSubmitView.getActivity(parent.view)
				.getString(R.string.order_submit_too_max_coupons), 0).show();
		}
	}
}
