/*
 * Routes each download by MIME type. Audio and video open MediaPlayerActivity with the url extra;
 * everything else opens a Yes/No save dialog on MyApplication.currentContext, with
 * DownloadPositiveListener and DownloadCancelListener as its buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MediaPlayerActivity;
import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.InnerWebView;

/**
 * Plays audio and video in the app's player, and asks before every other download. The
 * constructor argument is not kept. Only the URL reaches the Yes handler; user agent, disposition
 * and length are ignored.
 */
public final class InnerWebDownloadListener implements DownloadListener {
	public InnerWebDownloadListener(InnerWebView innerWebView) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// A download with no MIME type fails the null check and goes to the save prompt; the
		// prefix match is case-sensitive.
		if (mimetype != null && (mimetype.startsWith("video/") || mimetype.startsWith("audio/"))) {
			// Returning here skips the prompt, so media is never offered for saving.
			MyApplication.currentContext.startActivity(new Intent(MyApplication.currentContext, MediaPlayerActivity.class).putExtra("url", url));
			return;
		}
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.suggest).setMessage(R.string.asksave)
				.setPositiveButton(R.string.yes, new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.no, new DownloadCancelListener(this)).show();
	}
}
