/*
 * Starts loading the next page of latest conversations when the list is scrolled to its bottom.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 最新沟通ListView的滑动事件
 * 滑动到底部、还有下一页且当前未在加载时 加载下一页
 * @see MessageLastLoader
 * @see WeShopMessageLastListView
 * @see MessageLastActivityResultListener
 * @see MessageLastRefresher
 * @see MessageLastDismissListener
 * @see MessageLastAdapter
 * @see MessageLastViewHolder
 *
 */
public final class MessageLastScrollListener implements
		ScrollListener {
	
	private WeShopMessageLastListView listView;

	public MessageLastScrollListener(WeShopMessageLastListView view) {
		listView = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All four conditions must hold: the list overflows the screen, the last visible row is
		// the last item, more pages remain, and no load is running. For example, 10 rows visible
		// out of 20 with first visible 10 gives 10+10 = 20, which triggers the load from page 1 of
		// 3.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && WeShopMessageLastListView.getPageIndex(listView) < WeShopMessageLastListView.getPageCount(listView) && !WeShopMessageLastListView.isLoading(listView)) {
			WeShopMessageLastListView.nextPage(listView);
			WeShopMessageLastListView.getLoadingFooter(listView).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
