/*
 * Posted to the UI thread when loading the latest conversations throws; it shows the exception's
 * message through the list view, with its activity as context.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 最新沟通信息加载错误回调处理
 */
final class MessageLastErrorReporter implements Runnable {

	private MessageLastLoader loader;
	private Exception error;

	MessageLastErrorReporter(MessageLastLoader loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		WeShopMessageLastListView.showMessage(loader.listView,
				WeShopMessageLastListView.getActivity(loader.listView),
				error.getMessage());
	}

}
