/*
 * Merges one loaded page of chat history into the displayed list. It drops the old load-more row
 * and inserts each loaded message at the top, blanking times within 20 minutes of the previous
 * reference time. It adds a new load-more row when more pages remain, then installs or refreshes
 * the adapter and stores the paging counts. It reads the result that MessageHistoryLoader stored
 * on the list view.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageHistoryRefresher implements Runnable {
	
	private WeShopMessageHistroyListView listView;

	public MessageHistoryRefresher(WeShopMessageHistroyListView view) {
		listView = view;
	}

	public final void run() {
		// A leading item with id 0 is the load-more row. It is removed so the new messages go
		// directly above real messages and a fresh row can be added on top.
		if (WeShopMessageHistroyListView.getMessages(listView).size() > 0
				&& ((MessageHistoryItem) WeShopMessageHistroyListView.getMessages(listView)
						.get(0)).id == 0) {
			WeShopMessageHistroyListView.getMessages(listView).remove(0);
			listView.adapter.notifyDataSetChanged();
		}
		if (WeShopMessageHistroyListView.getHistoryResult(listView).messages.size() > 0) {
			// On the first page, both the last and the latest reference times start from the first
			// loaded message.
			if (WeShopMessageHistroyListView.getPageIndex(listView) == 1) {
				WeShopMessageHistroyListView.setLastTime(listView, ((MessageHistoryItem) WeShopMessageHistroyListView
						.getHistoryResult(listView).messages.get(0)).time);
				WeShopMessageHistroyListView.setLatestTime(listView, ((MessageHistoryItem) WeShopMessageHistroyListView
						.getHistoryResult(listView).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(listView).messages
					.size(); i++) {
				MessageHistoryItem item = (MessageHistoryItem) WeShopMessageHistroyListView
						.getHistoryResult(listView).messages.get(i);
				try {
					// The gap is the reference time minus the message time in milliseconds,
					// divided by 1000 and then by 60. For example, 10:30 and 10:05 give 25, so the
					// time stays. The reference then moves to this message.
					long min = (WeShopMessageHistroyListView.getDateFormat(listView).parse(
							WeShopMessageHistroyListView.getLastTime(listView))
							.getTime() - WeShopMessageHistroyListView.getDateFormat(listView)
							.parse(item.time).getTime())
							/ 1000 / 60;
					WeShopMessageHistroyListView.setLastTime(listView, item.time);
					// 与上一条显示的时间相差不足20分钟时不显示时间
					if (min < 20) {
						item.time = "";
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Inserting each message at index 0 reverses the page's order, so the page's last
				// message ends up on top.
				WeShopMessageHistroyListView.getMessages(listView).add(0,
						WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i));
			}
			// The load-more row goes on top only while pageCount exceeds the current page index.
			// For example, page 2 of 3 adds it and page 3 of 3 does not.
			if (WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageCount > WeShopMessageHistroyListView
					.getPageIndex(listView)) {
				WeShopMessageHistroyListView.getMessages(listView).add(0, new MessageHistoryItem());
			}
			// Later pages reuse the adapter, and the selection moves past the new messages and the
			// load-more row above them, so the view stays near where it was.
			if (WeShopMessageHistroyListView.getPageIndex(listView) > 1) {

				listView.adapter = (MessageHistoryAdapter) WeShopMessageHistroyListView
						.getListView(listView).getAdapter();
				listView.adapter.items = WeShopMessageHistroyListView.getMessages(listView);
				listView.adapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getListView(listView).setSelection(
						WeShopMessageHistroyListView.getHistoryResult(listView).messages.size()
						+ (((MessageHistoryItem) WeShopMessageHistroyListView.getMessages(listView).get(0)).id == 0 ? 1 : 0));
			} else {
				// Page 1 builds a new adapter over the message list and scrolls to the end, where
				// the latest messages sit.
				listView.adapter = new MessageHistoryAdapter(listView,
						WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView
								.getMessages(listView));
				WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.adapter);
				WeShopMessageHistroyListView.getListView(listView).setSelection(
						listView.adapter.getCount());
			}
		}
		// Loading is cleared and the paging counts are stored even when the page held no messages.
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setPageCount(listView, WeShopMessageHistroyListView
				.getHistoryResult(listView).pageInfo.pageCount);
		WeShopMessageHistroyListView.setRecordCount(listView, WeShopMessageHistroyListView
				.getHistoryResult(listView).pageInfo.recordCount);
	}
}
