/*
 * Download callback of the HTML shell's web view. It uses only the URL and starts an ACTION_VIEW
 * intent for it from the popup task's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download in the HTML shell: hands the address to the app that downloads it.
 */
final class HtmlDownloadListener implements DownloadListener
{
    /**
     * Reached through popupTask to get the activity that starts the intent.
     */
    private final HtmlModeInitTask initTask;

    HtmlDownloadListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        initTask.popupTask.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
