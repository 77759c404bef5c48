package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.LoginActivity;

/**
 * Shows the server's message when the login is refused.
 */
final class LoginFailRunnable implements Runnable
{
    private final LoginRunnable task;
    private final UsernameResponse response;

    LoginFailRunnable(LoginRunnable task, UsernameResponse response)
    {
        this.task = task;
        this.response = response;
    }

    public final void run()
    {
        LoginActivity activity = task.parent.parent.activity;
        Toast.makeText(activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
