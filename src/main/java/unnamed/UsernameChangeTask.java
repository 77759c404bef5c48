/*
 * Sends the entered password and new user name to the server and posts the server's message to the
 * activity's handler, whatever the outcome. On success it stores the returned login string in
 * UrlConfig and in the "login" preferences along with the new name, then finishes the activity.
 * Any exception is posted through UsernameErrorPoster instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3613581.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
    implements Runnable
{

    UsernameChangeTask(UsernameClickListener listener)
    {
        parent = listener;
    }

    public final void run()
    {
        try
        {
            String password = parent.passwordField.getText().toString();
            String newUsername = parent.userNameField.getText().toString();
            ChangeUsernameActivity activity = parent.owner.activity;
            // URLEncoder.encode(String) uses the platform default charset for both values.
            String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + UrlConfig.extension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername) + UrlConfig.getCommonParams(activity);
            SessionResponse response = new SessionResponse(HttpClient.request(activity, url, 0, false, true));
            String message = response.status.message;
            // Posted before the success check, so the message is shown on failure as well as
            // success.
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new UsernameChangeResultPoster(this, message));
            if (response.status.success)
            {
                UrlConfig.loginString = response.loginString;
                SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", newUsername);
                // commit() writes the preferences synchronously before the activity finishes.
                editor.commit();
                parent.owner.activity.finish();
            }
        }
        catch (Exception exception)
        {
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new UsernameErrorPoster(this, exception));
        }
    }

    final UsernameClickListener parent;
}
