/*
 * Closes the dialog and runs a fresh PayTask built from the old task's activity and that
 * activity's order, with 2 as the last argument; the old task is only read, never run again.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Asks the pay plug-in again with the same pay order.
 */
final class PayRetryClick implements DialogInterface.OnClickListener
{
    private final PayTask task;

    PayRetryClick(PayTask task)
    {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        new PayTask(task.paylistActivity, task.paylistActivity.order, task.paylistActivity, 2).execute();
    }
}
