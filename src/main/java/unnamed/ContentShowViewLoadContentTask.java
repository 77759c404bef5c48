/*
 * Background loader for a content view: fetches a page through ApiClient.loadHtmlPage, then posts
 * a success runnable to the view's handler, opens an action dialog for a failed status, or posts
 * an error runnable on an exception. The shared loading flag turns a run into a no-op while a load
 * is marked in progress.
 */
package unnamed;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewLoadContentTask implements Runnable {
	final ContentShowView contentShowView;

	public ContentShowViewLoadContentTask(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void run() {
		try {
			if (!contentShowView.loading) {
				ApiClient.logDebug("ZhuiDebug",
						"screenwidth" + contentShowView.screenwidth + ":");
				contentShowView.loading = true;
				// Page 1 starts a fresh webcontent buffer; later pages keep appending to the
				// existing one.
				if (contentShowView.CurrentPage == 1) {
					contentShowView.webcontent = new StringBuilder();
				}
				int NoOptimize = contentShowView.p.getInt("NoOptimize", 0);
				contentShowView.NightMode = contentShowView.p.getBoolean(
						"NightMode", false);
				contentShowView.contentshowInfo = ApiClient.loadHtmlPage(
						contentShowView.context, contentShowView.ai.zid,
						contentShowView.ai.actionId, contentShowView.url,
						contentShowView.ai.actionParam, contentShowView.CurrentPage,
						NoOptimize, contentShowView.NavID,
						contentShowView.Refresh, contentShowView.screenwidth,
						contentShowView.ai, "1".equals(contentShowView.Refresh));
				// Refresh is reset after the call, so only the load right after it is set to "1"
				// passes true as the last argument.
				contentShowView.Refresh = "0";
				contentShowView.progressDialog.dismiss();
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!contentShowView.contentshowInfo.status.success) {
					contentShowView.progressDialog.dismiss();
					contentShowView.loading = false;
					contentShowView.GetActionDialog(contentShowView.context, contentShowView.contentshowInfo.status);
					return;
				}
				contentShowView.mHandler.post(new ContentShowViewLoadSuccessRunnable(this));
				// loading is cleared on success, on a failed status and in the catch block on error.
				contentShowView.loading = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			contentShowView.loading = false;
			contentShowView.progressDialog.dismiss();
			contentShowView.mHandler.post(new ContentShowViewLoadErrorRunnable(this, ex));
		}
	}
}
