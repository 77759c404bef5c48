/*
 * Starts loading the next order page when the order list is scrolled to its bottom, showing the
 * loading footer and running the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 我的订单ListView滑动监听事件
 * 滑动到底部、还有下一页且当前未在加载时 加载下一页
 */
public final class MyOrderScrollListener implements ScrollListener {

	private WeShopMyOrderView listView;

	public MyOrderScrollListener(WeShopMyOrderView view) {
		listView = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != WeShopMyOrderView.getLastFirstVisibleItem(listView)) {
			// The first visible position is remembered, so repeated scroll events at the same
			// bottom position check paging only once. A new position, for example after more rows
			// appear, checks again.
			WeShopMyOrderView.setLastFirstVisibleItem(listView, firstVisibleItem);
			if (WeShopMyOrderView.getPageIndex(listView) < WeShopMyOrderView.getPageCount(listView)
					&& !WeShopMyOrderView.isLoading(listView)) {
				WeShopMyOrderView.nextPage(listView);

				WeShopMyOrderView.getLoadingFooter(listView).setVisibility(
						View.VISIBLE);
				new Thread(WeShopMyOrderView.getLoadTask(listView)).start();
			}
		}
	}
}
