/*
 * Shows the update dialog with the server's message. Download opens the download URL with
 * ACTION_VIEW; Cancel only closes the dialog. It shows a dialog, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

/**
 * Offers the new version: Download opens its address.
 */
final class ShowUpdateDialog implements Runnable
{
    private final UpdateCheckTask task;
    private final String message;
    private final String downloadUrl;

    ShowUpdateDialog(UpdateCheckTask task, String message, String downloadUrl)
    {
        this.task = task;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    public final void run()
    {
        // Declared final so the anonymous listener can capture it; the same options activity shows
        // the dialog and starts the download.
        final OptionListActivity activity = task.updateChecker.adapter.activity;
        new AlertDialog.Builder(activity).setTitle(R.string.update_info).setMessage(message).setPositiveButton(R.string.account_download, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // The URL is parsed only when Download is pressed, and the system picks the app
                // that opens it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        }).setNegativeButton(R.string.common_cancel, null).show();
    }
}
