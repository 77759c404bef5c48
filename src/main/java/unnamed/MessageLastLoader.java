/*
 * Runs on a background thread to fetch one page of 20 latest conversations for the list view's
 * current page index. Loading is flagged for the whole request. On a failure status or an
 * exception, this class clears the flag and posts a reporter to the UI handler. On success,
 * clearing the flag is left to refreshMessages.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 加载最新沟通信息
 * @see MessageLastStatusReporter
 * @see MessageLastErrorReporter
 *
 */
public final class MessageLastLoader implements
		Runnable {
	/**
	 * 最新沟通对象
	 */
	final WeShopMessageLastListView listView;

	/**
	 * 构造方法
	 */
	public MessageLastLoader(WeShopMessageLastListView view) {
		listView = view;
	}

	/**
	 * 执行异步加载
	 */
	public final void run() {
		// Set before the request so that MessageLastScrollListener does not start another
		// next-page load meanwhile.
		WeShopMessageLastListView.setLoading(listView, true);
		try {
			WeShopMessageLastListView
					.setLastResult(listView, ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20,
							WeShopMessageLastListView.getPageIndex(listView)));
			// A non-success status clears loading and posts the server message. Success hands off
			// to refreshMessages.
			if (!WeShopMessageLastListView.getLastResult(listView).status.success) {
				WeShopMessageLastListView.setLoading(listView, false);
				WeShopMessageLastListView.getHandler(listView).post(
						new MessageLastStatusReporter(this));
			} else
				WeShopMessageLastListView.refreshMessages(listView);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(listView, false);
			WeShopMessageLastListView.getHandler(listView).post(
					new MessageLastErrorReporter(this, e));
		}
	}
}
