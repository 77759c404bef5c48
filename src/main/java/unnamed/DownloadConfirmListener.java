package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.view.ModulePageView;

/**
 * Asks the user to confirm they want to download the specific link.
 * 
 */
public final class DownloadConfirmListener implements DownloadListener {

	/**
	 * Creates a download confirm listener for the module page view.
	 * 
	 * @param modulePageView the module page view
	 */
	public DownloadConfirmListener(ModulePageView modulePageView) {
	}

	/**
	 * Asks the user to download a file specified by some link.
	 */
	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// The dialog is attached to MyApplication.currentActivity, the activity in front. Only the
		// URL is passed on to the positive button; the agent, type and length are dropped.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221, new DownloadLinkOpenListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this))
				.show();
	}

}
