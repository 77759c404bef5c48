package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3613581.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
    implements Runnable
{

    UsernameChangeTask(UsernameClickListener usernameclicklistener)
    {
        parent = usernameclicklistener;
    }

    /**
     * Runs off the UI thread; results reach the screen only through the activity handler. Any
     * failure, including the request itself, posts the exception instead.
     */
    public final void run()
    {
        try
        {
            String s = parent.passwordField.getText().toString();
            String s1 = parent.userNameField.getText().toString();
            ChangeUsernameActivity changeusernameactivity = parent.owner.activity;
            String s2 = UrlConfig.getServerUrl(changeusernameactivity, "") + "/passport/UserNameEdit." + UrlConfig.extension + "?PassWord=" + URLEncoder.encode(s) + "&NewUserName=" + URLEncoder.encode(s1) + UrlConfig.getCommonParams(changeusernameactivity);
            SessionResponse usernameresponse = new SessionResponse(HttpClient.request(changeusernameactivity, s2, 0, false, true));
            String message = usernameresponse.status.message;
            // The server message is posted whether or not the change succeeded.
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new UsernameChangeResultPoster(this, message));
            // On success the new login string goes to the static field and to the login prefs
            // along with the new name. It is committed before the activity finishes.
            if (usernameresponse.status.success)
            {
                UrlConfig.loginString = usernameresponse.loginString;
                SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", usernameresponse.loginString);
                editor.putString("username", s1);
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
