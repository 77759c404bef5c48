/*
 * Refresh callback that hands the content view's current contentshowInfo to its context's
 * showContentInfo, reusing the last loaded result instead of starting a load.
 */
package unnamed;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewConfirmAction implements RefreshCallback {
	private ContentShowView contentShowView;

	public ContentShowViewConfirmAction(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void onRefresh() {
		this.contentShowView.context.showContentInfo(this.contentShowView.contentshowInfo);
	}

}
