/*
 * A dialog button handler tied to a PayOrderTask: it closes the dialog and then asks the task's
 * activity to show its pay dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The pay plug-in is missing: offers its download.
 */
final class DownloadOfferClickListener implements DialogInterface.OnClickListener
{
    private final PayOrderTask task;

    DownloadOfferClickListener(PayOrderTask task)
    {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        task.activity.showPayDialog();
    }
}
