package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * 加载沟通历史信息
 * @see MessageHistoryStatusReporter
 * @see MessageHistoryErrorReporter
 */
public final class MessageHistoryLoader implements
		Runnable {
	
	/**
	 * 沟通历史对象
	 */
	final WeShopMessageHistroyListView listView;

	/**
	 * 构造方法
	 */
	public MessageHistoryLoader(WeShopMessageHistroyListView view) {
		listView = view;
	}

	/**
	 * 执行异步加载
	 */
	public final void run() {
		// Set before the request, so the adapter does not build the load-more row while this load
		// runs.
		WeShopMessageHistroyListView.setLoading(listView, true);
		try {
			// Asks for 10 messages of the current page. This runs off the UI thread, so anything
			// shown goes through the handler.
			WeShopMessageHistroyListView
					.setHistoryResult(listView, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(listView),
							WeShopMessageHistroyListView.getChatTarget(listView).targetId, 10,
							WeShopMessageHistroyListView.getPageIndex(listView)));
			// A non-success status clears loading and posts its message to the UI thread. Success
			// hands the result to refreshHistory.
			if (!WeShopMessageHistroyListView.getHistoryResult(listView).status.success) {
				WeShopMessageHistroyListView.setLoading(listView, false);
				WeShopMessageHistroyListView.getHandler(listView).post(
						new MessageHistoryStatusReporter(this));
			} else
				WeShopMessageHistroyListView.refreshHistory(listView);
		} catch (Exception e) {
			// Any exception clears the loading flag and posts the exception's message to the UI
			// thread.
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.getHandler(listView).post(
					new MessageHistoryErrorReporter(this, e));
		}
	}
}
