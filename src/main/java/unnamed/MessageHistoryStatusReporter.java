/*
 * Reads the status message from the history result now stored in the loader's list view and passes
 * it to showMessage with the view's activity. That result must be set before this is posted.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * 沟通历史信息加载未成功时显示返回的提示信息
 */
final class MessageHistoryStatusReporter implements
		Runnable {
	private MessageHistoryLoader loader;

	MessageHistoryStatusReporter(MessageHistoryLoader loader) {
		this.loader = loader;
	}

	/**
	 * Runs on the handler's thread and shows the message carried by the unsuccessful history
	 * status.
	 */
	public final void run() {
		WeShopMessageHistroyListView.showMessage(loader.listView, WeShopMessageHistroyListView
				.getActivity(loader.listView),
				WeShopMessageHistroyListView.getHistoryResult(loader.listView).status.message);
	}

}
