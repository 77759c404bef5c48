/*
 * Starts loading the full list's next page when scrolling reaches the last item, by showing the
 * footer and running the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CListFullView;

public final class ListScrollLoadListener implements ScrollListener {
	private CListFullView view;

	public ListScrollLoadListener(CListFullView clistfullview) {
		view = clistfullview;
	}

	@Override
	public final void onScroll(int first, int visible, int total) {
		// The position is recorded before the page check. Reaching the end again at the same
		// position therefore does nothing, even when the earlier attempt started no load.
		if (visible < total && first + visible == total && first != CListFullView.getLastScrollPosition(view)) {
			CListFullView.setLastScrollPosition(view, first);
			if (CListFullView.getPage(view) < CListFullView.getPageCount(view)
					&& !CListFullView.isLoading(view)) {
				CListFullView.setRefreshing(view, false);
				CListFullView.nextPage(view);
				// Set here as well as by the load, so a second scroll can't start one meanwhile.
				CListFullView.setLoading(view, true);
				CListFullView.getFooterView(view).setVisibility(View.VISIBLE);
				(new Thread(CListFullView.getLoadTask(view))).start();
			}
		}
	}
}
