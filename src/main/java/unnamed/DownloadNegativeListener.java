package unnamed;

import android.content.DialogInterface;

/**
 * No to a download: only closes the question.
 */
final class DownloadNegativeListener implements DialogInterface.OnClickListener
{
    DownloadNegativeListener(DownloadStartListener2 listener)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
