package unnamed;

import cn.zhui.client3613581.view.CListFullView;

/**
 * On refresh, only tells the full list view that its refresh is complete; it fetches no data.
 */
public final class ListRefreshListener implements RefreshCallback {
	private CListFullView view;

	public ListRefreshListener(CListFullView clistfullview) {
		view = clistfullview;
	}

	@Override
	public final void onRefresh() {
		CListFullView.completeRefresh(view);
	}
}
