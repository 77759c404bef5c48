/*
 * Builds the login screen. It inflates the layout, finds the username and password fields and the
 * login button, wires the button to a LoginClickListener, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3613581.LoginActivity;
import cn.zhui.client3613581.R;

public final class LoginView extends RelativeLayout {
	/**
	 * Reached through the click listener by LoginRunnable for the handler, the preferences,
	 * setResult and finish().
	 */
	final LoginActivity activity;

	public LoginView(LoginActivity loginActivity, Context context) {
		super(context);
		activity = loginActivity;
		inflate(context, R.layout.login, this);
		EditText username = (EditText) findViewById(R.id.editTextLNum);
		EditText password = (EditText) findViewById(2131362063);
		TextView textView = (TextView) findViewById(R.id.login_button);
		textView.setOnClickListener(new LoginClickListener(this, activity,
				username, password));
		activity.setTitleText(getResources().getString(2131165356), null);
	}
}
