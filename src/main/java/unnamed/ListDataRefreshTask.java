/*
 * Merges a finished list load into the full list view. It hides the load-more footer, resets or
 * redraws the held items, appends the new news or topic entries, and then either installs a fresh
 * adapter for the first page or updates the existing one for later pages. Finally it completes the
 * refresh and clears the loading flag, which lets the scroll listener start another page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CListFullView;

import java.util.Iterator;

public final class ListDataRefreshTask implements Runnable {
	private CListFullView view;

	public ListDataRefreshTask(CListFullView clistfullview) {
		view = clistfullview;
	}

	public final void run() {
		// The load-more footer hides once the result is handled.
		CListFullView.getFooterView(view).setVisibility(View.GONE);
		// A refreshing load empties both item lists, so the new page replaces the held items
		// instead of extending them.
		if (CListFullView.isRefreshing(view)) {
			CListFullView.getNewsItems(view).clear();
			CListFullView.getTopicItems(view).clear();
		} else {
			// When the page count is 1 and the last held entry is a news item, the installed
			// adapter is pointed back at the held list and redrawn before new entries are
			// appended. The cast assumes a ListViewAdapter is installed.
			if (CListFullView.getNewsItems(view).size() > 0
					&& CListFullView.getNewsItems(view).get(
							CListFullView.getNewsItems(view).size() - 1) instanceof ListNewsItem
					&& CListFullView.getPageCount(view) == 1) {
				ListViewAdapter listviewadapter = (ListViewAdapter) CListFullView
						.getListView(view).getAdapter();
				listviewadapter.items = CListFullView.getNewsItems(view);
				listviewadapter.notifyDataSetChanged();
			}
			if (CListFullView.getTopicItems(view).size() > 0
					&& CListFullView.getTopicItems(view).get(
							CListFullView.getTopicItems(view).size() - 1) instanceof ListTopicItem
					&& CListFullView.getPageCount(view) == 1) {
				ListGridAdapter listgridadapter = (ListGridAdapter) CListFullView
						.getListView(view).getAdapter();
				listgridadapter.items = CListFullView.getTopicItems(view);
				listgridadapter.notifyDataSetChanged();
			}
		}
		// News entries take precedence: topics are appended only when the result has no news.
		if (CListFullView.getResult(view).news.size() > 0) {
			for (Iterator iterator = CListFullView.getResult(view).news.iterator(); iterator
					.hasNext(); CListFullView.getNewsItems(view).add((ListEntry) iterator
					.next())) {
			}
			// A page of 1 or less gets a new adapter bound to the held list. Later pages update
			// the installed adapter, and any exception from the cast or update is swallowed, which
			// leaves the list as it was.
			if (CListFullView.getPage(view) <= 1) {
				CListFullView.getListView(view).setAdapter(
						new ListViewAdapter(view, CListFullView.getActivity(view),
								CListFullView.getListParam(view), CListFullView.getNewsItems(view)));
			} else {
				try {
					ListViewAdapter listviewadapter1 = (ListViewAdapter) CListFullView
							.getListView(view).getAdapter();
					listviewadapter1.items = CListFullView.getNewsItems(view);
					listviewadapter1.notifyDataSetChanged();
				} catch (Exception exception) {
				}
			}
		} else if (CListFullView.getResult(view).topics.size() > 0) {
			for (Iterator iterator1 = CListFullView.getResult(view).topics.iterator(); iterator1
					.hasNext(); CListFullView.getTopicItems(view).add((ListTopicEntry) iterator1
					.next())) {
			}
			if (CListFullView.getPage(view) <= 1) {
				CListFullView.getListView(view).setAdapter(
						new ListGridAdapter(view, CListFullView.getActivity(view),
								CListFullView.getListParam(view), CListFullView.getTopicItems(view)));
			} else {
				try {
					ListGridAdapter listgridadapter1 = (ListGridAdapter) CListFullView
							.getListView(view).getAdapter();
					listgridadapter1.items = CListFullView.getTopicItems(view);
					listgridadapter1.notifyDataSetChanged();
				} catch (Exception exception1) {
				}
			}
		}
		CListFullView.completeRefresh(view);
		CListFullView.setLoading(view, false);
	}
}
