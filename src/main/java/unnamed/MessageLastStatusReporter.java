/*
 * Reads the status message from the result now stored in the loader's list view and passes it to
 * showMessage with the view's activity. That result must be set before this runs.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 最新沟通信息加载未成功时显示返回的提示信息
 *
 */
final class MessageLastStatusReporter implements Runnable {
	
	private MessageLastLoader loader;

	MessageLastStatusReporter(MessageLastLoader loader) {
		this.loader = loader;
	}

	/**
	 * Runs on the handler's thread and shows the message carried by the unsuccessful status.
	 */
	public final void run() {
		WeShopMessageLastListView.showMessage(loader.listView,
				WeShopMessageLastListView.getActivity(loader.listView),
				WeShopMessageLastListView.getLastResult(loader.listView).status.message);
	}

}
