/*
 * WebView download handler that shows a confirmation dialog on the application's current activity
 * instead of downloading at once. Confirming hands the URL to DownloadPositiveListener, and
 * cancelling goes to DownloadCancelListener. Only the URL is passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener {
    private ContentShowView view;

    public DownloadStartListener(ContentShowView view) {
        this.view = view;
    }

    public final void onDownloadStart(String url, String useragent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(this.view.context.getString(2131165373)).setPositiveButton(2131165221, new DownloadPositiveListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
