package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 确认购买数量时事件监听
 *
 */
final class CouponConfirmListener
	implements View.OnClickListener {

	final CouponDialogOpenListener parent;

	CouponConfirmListener(
		final CouponDialogOpenListener couponDialogOpenListener) {
		this.parent = couponDialogOpenListener;
	}

	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
		// A recheck needs both a changed count and a positive receiverId. Otherwise the dialog
		// simply closes.
		if (WeShopOrderSubmitView.isCountChanged(parent.view)
				&& WeShopOrderSubmitView.getReceiverId(parent.view) != 0l
				&& WeShopOrderSubmitView.getReceiverId(parent.view) > 0l) {
			new Thread(new CouponCheckTask(this)).start();
		}
	}
}
