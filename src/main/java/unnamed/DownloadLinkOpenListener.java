/*
 * Keeps the link from its constructor. On a click it closes the dialog, then starts an ACTION_VIEW
 * intent for the link from the app's current activity. The DownloadListener argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;

/**
 * The "yes" of a download prompt: hands the link to the system, which downloads it.
 */
public final class DownloadLinkOpenListener implements DialogInterface.OnClickListener
{
    private final String url;

    public DownloadLinkOpenListener(DownloadListener owner, String url)
    {
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // Uses MyApplication.currentActivity, which must be set when the prompt is answered.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
