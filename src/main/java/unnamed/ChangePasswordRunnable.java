/*
 * Background task that sends the old and new passwords to the server's UserPswEdit endpoint and
 * parses the reply into a ChangePasswordResponse. It posts the reply message to the activity's
 * handler for display. On success it blanks the stored password and closes the activity; any
 * exception is posted to the handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3613581.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener clickListener;

	ChangePasswordRunnable(ChangePasswordClickListener changePasswordClickListener) {
		clickListener = changePasswordClickListener;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = clickListener.oldPasswordField.getText()
					.toString();
			String newPassword = clickListener.newPasswordField.getText()
					.toString();
			ChangePasswordActivity activity = clickListener.view.activity;
			// Both passwords are URL-encoded as query values, so a space becomes "+". The common
			// parameters are appended after them.
			String url = UrlConfig.getServerUrl(activity, "") + "/passport/"
					+ "UserPswEdit" + "." + UrlConfig.extension + "?OldPassWord="
					+ URLEncoder.encode(oldPassword) + "&NewPassWord="
					+ URLEncoder.encode(newPassword)
					+ UrlConfig.getCommonParams(activity);
			Element httpResponse = HttpClient.request(activity, url, 0, false, true);
			ChangePasswordResponse changePasswordResponse = new ChangePasswordResponse(httpResponse);
			String result = changePasswordResponse.result.message;
			// The message is posted before the success check, so it is shown whether or not the
			// change worked.
			ChangePasswordActivity.getHandler(clickListener.view.activity).post(
					new ChangePasswordResultRunnable(this, result));
			if (changePasswordResponse.result.success) {
				// 清掉密码
				SharedPreferences preferences = clickListener.view.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Only the saved password is cleared; the other entries in the login preferences
				// stay as they are.
				editor.putString("password", "");
				editor.commit();
				clickListener.view.activity.finish();
			}
		} catch (final Exception e) {
			ChangePasswordActivity.getHandler(clickListener.view.activity).post(
					new ChangePasswordErrorRunnable(this, e));
		}
	}
}
