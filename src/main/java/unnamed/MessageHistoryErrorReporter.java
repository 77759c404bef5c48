/*
 * Posted to the UI thread when loading chat history throws; it shows the exception's message
 * through the list view, using the list view's activity.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

final class MessageHistoryErrorReporter implements Runnable {
	private MessageHistoryLoader loader;
	private Exception error;

	MessageHistoryErrorReporter(MessageHistoryLoader loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(loader.listView, WeShopMessageHistroyListView
				.getActivity(loader.listView), error.getMessage());
	}

}
