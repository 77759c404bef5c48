/*
 * A dialog button handler in which every button index leads to the same dismiss. The
 * DownloadListener argument is neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * The "no" of a download prompt: closes the prompt, nothing is downloaded.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
    public DownloadCancelListener(DownloadListener owner)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
