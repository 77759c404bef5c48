/*
 * Opens the order's count dialog, building it on the first click and showing the cached dialog
 * afterwards. It wires the MyRange to CountRangeChangeListener and wires the confirm and cancel
 * buttons to their listeners. All of them keep the count state on this listener's view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MyRange;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 购买数量选择对话框打开事件监听器
 *
 */
public final class CountDialogOpenListener
	implements View.OnClickListener {

	/**
	 * Every helper listener built here reads and writes the order state through this view.
	 */
	final WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param orderSubmitView 订单界面
	 */
	public CountDialogOpenListener(
		final WeShopOrderSubmitView orderSubmitView) {
		this.view = orderSubmitView;
	}

	/**
	 * The dialog is built once and reused. Later clicks show it again with the range back at
	 * buyCount; maxCount and the listeners set below are not refreshed.
	 */
	@Override
	public final void onClick(final View v) {
		// Resets the selected count to the current buyCount on every open. The range listener
		// flags a change relative to this value.
		WeShopOrderSubmitView.setSelectedCount(view, WeShopOrderSubmitView.getSkuInfo(view).buyCount);
		if (WeShopOrderSubmitView.getCountDialog(view) == null) {
			WeShopOrderSubmitView.setCountDialog(view, new Dialog(WeShopOrderSubmitView.getActivity(view)));
			WeShopOrderSubmitView.getCountDialog(view).requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A touch outside also closes the dialog without the cancel listener, leaving the
			// selection as the range set it.
			WeShopOrderSubmitView.getCountDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(view).setContentView(R.layout.submit_coupon_dia);
			// The content view was set above, so the findViewById calls that follow can find the
			// dialog's views.
			WeShopOrderSubmitView.getCountDialog(view).show();
			((TextView)
				WeShopOrderSubmitView.getCountDialog(view).findViewById(
					R.id.submit_coupon_maxcount))
				.setText("" + WeShopOrderSubmitView.getSkuInfo(view).maxCount);

			new MyRange(WeShopOrderSubmitView.getActivity(view));
			MyRange range = (MyRange) WeShopOrderSubmitView.getCountDialog(view).
					findViewById(R.id.submit_coupon_range);
			// Starts at buyCount, matching the selectedCount set above. CountRangeChangeListener
			// flags a change only for a value different from selectedCount.
			range.setCount(WeShopOrderSubmitView.getSkuInfo(view).buyCount);

			range.setMax(WeShopOrderSubmitView.getSkuInfo(view).maxCount);

			range.setOnChange(
				new CountRangeChangeListener(this));
			WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.submit_coupon_confirm)
				.setOnClickListener(new CountConfirmListener(this));
			WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.submit_coupon_cancle)
				.setOnClickListener(new CountDialogCancelListener(this));
		} else {
			((MyRange) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.submit_coupon_range)).setCount(WeShopOrderSubmitView.getSkuInfo(view).buyCount);
			// The range is reset before showing, so the dialog reopens at buyCount.
			WeShopOrderSubmitView.getCountDialog(view).show();
		}
	}
}
