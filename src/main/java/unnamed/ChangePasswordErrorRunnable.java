package unnamed;

import android.widget.Toast;

/**
 * Shows why the change of password failed.
 */
final class ChangePasswordErrorRunnable implements Runnable
{
    private final ChangePasswordRunnable task;
    private final Exception value;

    ChangePasswordErrorRunnable(ChangePasswordRunnable task, Exception value)
    {
        this.task = task;
        this.value = value;
    }

    public final void run()
    {
        Toast.makeText(task.clickListener.view.activity, value.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
