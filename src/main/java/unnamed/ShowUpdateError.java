/*
 * Shows an info dialog with the update result's status message and an OK button, on the activity
 * reached through the check task's adapter.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.R;

/**
 * Shows the server's message when it has no update to offer.
 */
final class ShowUpdateError implements Runnable
{
    private final UpdateCheckTask task;
    private final UpdateResult result;

    ShowUpdateError(UpdateCheckTask task, UpdateResult result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        new AlertDialog.Builder(task.updateChecker.adapter.activity).setTitle(R.string.update_info).setMessage(result.status.message).setPositiveButton(R.string.common_ok, null).show();
    }
}
