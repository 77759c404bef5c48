package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3613581.MyApplication;

/**
 * The confirmed download of a module page's link: hands the link to the app that downloads it.
 */
final class DownloadStartListener3 implements DialogInterface.OnClickListener
{
    private final String url;

    DownloadStartListener3(DownloadConfirmListener listener, String url)
    {
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
