/*
 * Reload callback that simply asks the content view's WebView to reload the page it currently
 * shows.
 */
package unnamed;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewReloadAction implements ReloadCallback {
	private ContentShowView contentShowView;

	public ContentShowViewReloadAction(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void onReload() {
		this.contentShowView.webView.reload();
	}

}
