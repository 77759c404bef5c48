/*
 * Refresh callback that passes the list view's current page data to its activity's applyPageData,
 * with no reload of its own.
 */
package unnamed;

import cn.zhui.client3613581.view.CListView;

public final class CListViewRefreshCallback implements RefreshCallback {
	private CListView list;

	public CListViewRefreshCallback(CListView list) {
		this.list = list;
	}

	@Override
	public final void onRefresh() {
		CListView.getActivity(this.list).applyPageData(CListView.getData(this.list));
	}
}
