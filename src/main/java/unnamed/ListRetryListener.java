package unnamed;

import cn.zhui.client3613581.view.CListFullView;

/**
 * Handles a retry callback by reloading the full list view, the same call a reload makes.
 */
public final class ListRetryListener implements ReloadCallback {
	private CListFullView view;

	public ListRetryListener(CListFullView clistfullview) {
		view = clistfullview;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}
}
