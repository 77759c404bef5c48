package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3613581.view.CListGridImgTxtView;

public final class GridScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollLoadListener(CListGridImgTxtView clistgridimgtxtview) {
		view = clistgridimgtxtview;
	}

	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		// Same end-of-list test as the list view, but the page and loading checks also gate the
		// position update. A busy or last page leaves the position unrecorded, so the next scroll
		// can try again.
		if (j < k && i + j == k && i != CListGridImgTxtView.getLastScrollPosition(view)
				&& CListGridImgTxtView.getPage(view) < CListGridImgTxtView.getPageCount(view)
				&& !CListGridImgTxtView.isLoading(view)) {
			CListGridImgTxtView.setLastScrollPosition(view, i);
			CListGridImgTxtView.setRefreshing(view, false);
			CListGridImgTxtView.nextPage(view);
			CListGridImgTxtView.getProgressDialog(view).show();
			(new Thread(CListGridImgTxtView.getLoadTask(view))).start();
		}
	}

	public final void onScrollStateChanged(AbsListView abslistview, int i) {
	}
}
