package unnamed;

import android.widget.Toast;

/**
 * Shows why the update check failed.
 */
final class ShowUpdateException implements Runnable
{
    private final UpdateCheckTask task;
    private final Exception value;

    ShowUpdateException(UpdateCheckTask task, Exception value)
    {
        this.task = task;
        this.value = value;
    }

    public final void run()
    {
        Toast.makeText(task.updateChecker.adapter.activity, value.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
