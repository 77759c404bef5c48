/*
 * Background login. It sends the username and password to the UserLogin endpoint and parses a
 * SessionResponse. On success it stores the login string both in UrlConfig and in the login
 * preferences, then closes the activity with RESULT_OK. Login failures and exceptions are posted
 * to the activity's handler for display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3613581.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener parent;
	private String username;
    private String password;

	LoginRunnable(LoginClickListener loginClickListener, String username,
			String password) {
		parent = loginClickListener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = parent.parent.activity;
			// Both values are URL-encoded as query values, with the common parameters appended
			// after them.
			String url = UrlConfig.getServerUrl(activity, "") + "/passport/"
					+ "UserLogin" + "." + UrlConfig.extension + "?u="
					+ URLEncoder.encode(username) + "&p="
					+ URLEncoder.encode(password)
					+ UrlConfig.getCommonParams(activity);
			Element httpResponse = HttpClient.request(activity, url, 0, false, true);
			SessionResponse response = new SessionResponse(
					httpResponse);
			if (response.status.success) {
				// The login string goes into UrlConfig's static field and is also saved under
				// loginstr.
				UrlConfig.loginString = response.loginString;
				SharedPreferences preferences = parent.parent.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", this.username);
				// The username is remembered, but the password is saved as empty.
				editor.putString("password", "");
				editor.commit();
				// The result is set before finish() so the caller receives RESULT_OK.
				parent.parent.activity.setResult(Activity.RESULT_OK);
				parent.parent.activity.finish();
			} else {
				LoginActivity.getHandler(parent.parent.activity).post(
						new LoginFailRunnable(this, response));
			}
		} catch (final Exception e) {
			LoginActivity.getHandler(parent.parent.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
