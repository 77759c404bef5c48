/*
 * Login button listener that trims the typed username and password and, when both are non-empty,
 * runs the login on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginView parent;
	private EditText usernameField;
    private EditText passwordField;

	LoginClickListener(LoginView loginView, LoginActivity loginActivity,
			EditText username, EditText password) {
		parent = loginView;
		usernameField = username;
		passwordField = password;
	}

	@Override
	public final void onClick(View v) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Input that is only whitespace counts as empty: "  " trims to "", and no request is sent.
		if (username == null || password == null || username.equals("")
				|| password.equals("")) {
		} else {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
