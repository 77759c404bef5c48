package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the change of password.
 */
final class ChangePasswordResultRunnable implements Runnable
{
    private final ChangePasswordRunnable task;
    private final String value;

    ChangePasswordResultRunnable(ChangePasswordRunnable task, String value)
    {
        this.task = task;
        this.value = value;
    }

    public final void run()
    {
        Toast.makeText(task.clickListener.view.activity, value, Toast.LENGTH_SHORT).show();
    }
}
