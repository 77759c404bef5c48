/*
 * Implements ReloadCallback by passing the held list and the activity that CListView reports for
 * it to CListView's static reload.
 */
package unnamed;

import cn.zhui.client3613581.view.CListView;

/**
 * Reloads the list through its activity when a refresh is requested.
 */
public final class CListViewReloadCallback implements ReloadCallback {
	private CListView list;

	public CListViewReloadCallback(CListView list) {
		this.list = list;
	}

	@Override
	public final void onReload() {
		CListView.reload(this.list, CListView.getActivity(this.list));
	}
}
