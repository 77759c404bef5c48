/*
 * A status dialog for whoever runs it on the UI thread. With no actions, it shows the message
 * under a fixed title with an OK button. With actions, the message becomes the title above one row
 * per action and a closing row.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a message on the UI thread. When the status offers actions, they are listed under the
 * message, with a last row that closes the list; choosing one runs it.
 */
public final class StatusRunnable implements Runnable
{
    private final StatusResult status;
    private final Activity activity;
    private final String message;

    public StatusRunnable(StatusResult status, Activity activity, String message)
    {
        this.status = status;
        this.activity = activity;
        this.message = message;
    }

    public void run()
    {
        // Shows nothing for an activity that is finishing, since it can no longer host a dialog.
        if (activity.isFinishing())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(2131165224));
        if (status == null || status.actions.isEmpty())
        {
            builder.setMessage(message).setPositiveButton(2131165221, null).show();
            return;
        }
        // One extra slot holds the closing row: two actions take rows 0 and 1, and row 2 closes
        // the list.
        CharSequence[] rows = new CharSequence[status.actions.size() + 1];
        for (int i = 0; i < status.actions.size(); i++)
            rows[i] = status.actions.get(i).title;
        rows[rows.length - 1] = activity.getString(2131165222);
        builder.setTitle(message).setItems(rows, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // In that example, index 2 is not below the action count, so choosing it only
                // dismisses the list.
                if (which < status.actions.size())
                    ActionDispatcher.startAction(activity, status.actions.get(which), null);
            }
        }).show();
    }
}
