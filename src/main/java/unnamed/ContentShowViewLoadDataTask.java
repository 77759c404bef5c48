/*
 * Pushes the HTML from getHtml into the content view's WebView with an empty base URL and network
 * images blocked; any exception thrown while doing so is caught and ignored.
 */
package unnamed;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewLoadDataTask implements Runnable {
	private ContentShowView contentShowView;

	public ContentShowViewLoadDataTask(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void run() {
		try {
			this.contentShowView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
			this.contentShowView.webView.loadDataWithBaseURL("",
					this.contentShowView.getHtml(), "text/html",
							"utf-8", "");
			ApiClient.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception ex) {
		}
	}
}
