/*
 * Runs off the UI thread with the form's four inputs. It sends them to the registration endpoint,
 * reads a SessionResponse and, on success, stores the session in UrlConfig and the "login"
 * preferences under the same keys the phone login uses. The message, whether from the server or
 * from an exception, is always posted through RegActivity's handler as a ToastRunnable, possibly
 * after the screen has already closed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import cn.zhui.client3613581.RegActivity;

/**
 * Registers the user; on success keeps the new session and the name as the login does, and
 * closes the screen. The server's message is shown either way.
 */
final class RegRequestTask implements Runnable
{
    private final RegSubmitListener listener;
    private final String name;
    private final String pwd;
    private final String pwdAgain;
    private final String phone;

    RegRequestTask(RegSubmitListener listener, String name, String pwd, String pwdAgain, String phone)
    {
        this.listener = listener;
        this.name = name;
        this.pwd = pwd;
        this.pwdAgain = pwdAgain;
        this.phone = phone;
    }

    public final void run()
    {
        RegActivity activity = listener.form.activity;
        String message;
        try
        {
            // Each input is URL-encoded as UTF-8 so spaces, & or = stay inside their query values.
            String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserReg." + UrlConfig.extension + "?UserName=" + URLEncoder.encode(name, "UTF-8") + "&PassWord=" + URLEncoder.encode(pwd, "UTF-8") + "&PassWord2=" + URLEncoder.encode(pwdAgain, "UTF-8") + "&Phone=" + URLEncoder.encode(phone, "UTF-8") + UrlConfig.getCommonParams(activity);
            SessionResponse response = new SessionResponse(HttpClient.request(activity, url, 0, false, true));
            message = response.status.message;
            if (response.status.success)
            {
                UrlConfig.loginString = response.loginString;
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                // The saved name is the typed user name, not a value from the server.
                editor.putString("username", name);
                editor.commit();
                // RESULT_OK is set before finish, so the screen that opened registration receives
                // it.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
        catch (Exception e)
        {
            // Any failure, including a network error, ends here with the exception's text as the
            // message.
            message = e.getMessage();
        }
        RegActivity.getHandler(activity).post(new ToastRunnable(activity, message));
    }
}
