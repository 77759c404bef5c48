/*
 * Runnable that calls the list view's refresh(), so the refresh can be posted to a handler or
 * thread.
 */
package unnamed;

import cn.zhui.client3613581.view.MListView;

public final class MListViewRefreshTask implements Runnable {
	private MListView listView;

	public MListViewRefreshTask(MListView mListView) {
		listView = mListView;
	}

	@Override
	public final void run() {
		this.listView.refresh();
	}

}
