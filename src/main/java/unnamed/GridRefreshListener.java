/*
 * On refresh, asks the grid view's refresh view to refresh itself using the grid view's refresh
 * data; both are fetched through static accessors.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGridImgTxtView;

public final class GridRefreshListener implements RefreshCallback {
	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView clistgridimgtxtview) {
		view = clistgridimgtxtview;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.getRefreshView(view).refresh(CListGridImgTxtView.getRefreshData(view));
	}
}
