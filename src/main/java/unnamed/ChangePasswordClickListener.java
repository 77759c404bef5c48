/*
 * Listener for the change-password button that keeps the view and both password fields, and runs
 * the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordView view;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordView changePasswordView,
			ChangePasswordActivity activity, EditText oldPassword,
			EditText newPassword) {
		view = changePasswordView;
		oldPasswordField = oldPassword;
		newPasswordField = newPassword;
	}

	@Override
	public final void onClick(View v) {
		// Each click starts a new thread running ChangePasswordRunnable, which reads the fields
		// through this listener.
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
