/*
 * Loads the grid's next page when scrolling reaches the end, by showing a progress dialog and
 * running the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3613581.view.CListGridImgTxtView;

public final class GridScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollLoadListener(CListGridImgTxtView clistgridimgtxtview) {
		view = clistgridimgtxtview;
	}

	public final void onScroll(AbsListView list, int first, int visible, int total) {
		// Fires only when all of these hold: the list overflows the screen, the last item is
		// visible, this first position has not already triggered a load, pages remain, and no load
		// is running. With first 10, visible 5 and total 15, it loads once.
		if (visible < total && first + visible == total && first != CListGridImgTxtView.getLastScrollPosition(view)
				&& CListGridImgTxtView.getPage(view) < CListGridImgTxtView.getPageCount(view)
				&& !CListGridImgTxtView.isLoading(view)) {
			CListGridImgTxtView.setLastScrollPosition(view, first);
			CListGridImgTxtView.setRefreshing(view, false);
			CListGridImgTxtView.nextPage(view);
			CListGridImgTxtView.getProgressDialog(view).show();
			(new Thread(CListGridImgTxtView.getLoadTask(view))).start();
		}
	}

	public final void onScrollStateChanged(AbsListView list, int state) {
	}
}
