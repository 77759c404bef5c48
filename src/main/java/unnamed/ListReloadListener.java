package unnamed;

import cn.zhui.client3613581.view.CListFullView;

/**
 * Forwards a reload callback to the full list view's static reload method.
 */
public final class ListReloadListener implements ReloadCallback {
	private CListFullView view;

	public ListReloadListener(CListFullView clistfullview) {
		view = clistfullview;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}
}
