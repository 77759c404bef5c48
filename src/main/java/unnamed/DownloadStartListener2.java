package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.InnerWebView;

/**
 * Asks before every download. The constructor argument is not kept. Only the URL reaches the Yes
 * handler; user agent, disposition, type and length are ignored.
 */
public final class DownloadStartListener2 implements DownloadListener {
	public DownloadStartListener2(InnerWebView innerWebView) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.suggest).setMessage(R.string.asksave)
				.setPositiveButton(R.string.yes, new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.no, new DownloadCancelListener(this)).show();
	}
}
