package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

final class CouponDialogDismissListener
	implements View.OnClickListener {

	private CouponDialogOpenListener parent;

	CouponDialogDismissListener(
		final CouponDialogOpenListener couponDialogOpenListener) {
		this.parent = couponDialogOpenListener;
	}

	/**
	 * Cancel only hides the dialog. selectedCount and countChanged stay as the range left them.
	 */
	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
	}
}
