/*
 * Click handler that closes the dialog it was built with and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

public final class DialogDismissClick implements View.OnClickListener {
	public DialogDismissClick(MyCouponActivity couponActivity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	final public void onClick(View notUsed) {
		this.dialog.dismiss();
	}

	private Dialog dialog;
}
