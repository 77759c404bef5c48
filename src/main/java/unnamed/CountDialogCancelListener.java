/*
 * The cancel button's listener, wired by CountDialogOpenListener when the dialog is first built.
 * It reaches the dialog through its parent's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

final class CountDialogCancelListener
	implements View.OnClickListener {

	private CountDialogOpenListener parent;

	CountDialogCancelListener(
		final CountDialogOpenListener countDialogOpenListener) {
		this.parent = countDialogOpenListener;
	}

	/**
	 * Cancel only hides the dialog. selectedCount and countChanged stay as the range left them.
	 */
	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
	}
}
