/*
 * Keeps the address given to its constructor. On a click it starts an ACTION_VIEW intent for it
 * from MyApplication.currentContext. The DownloadListener argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;

/**
 * Yes to a download: hands the address to the app that downloads it.
 */
final class DownloadPositiveListener implements DialogInterface.OnClickListener
{
    private final String url;

    DownloadPositiveListener(DownloadListener listener, String url)
    {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // This handler leaves the dialog as it is, unlike DownloadLinkOpenListener, which
        // dismisses first.
        MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
