package unnamed;

import android.widget.Toast;

/**
 * Shows why the login request failed.
 */
final class LoginErrorRunnable implements Runnable
{
    private final LoginRunnable task;
    private final Exception error;

    LoginErrorRunnable(LoginRunnable task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public final void run()
    {
        Toast.makeText(task.parent.parent.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
