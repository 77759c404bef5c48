/*
 * Wraps an MListView so that its refresh can run as a Runnable; each run calls refresh once.
 */
package unnamed;

import cn.zhui.client3613581.view.MListView;

/**
 * Behaves the same as MListViewRefreshTask: runs MListView.refresh().
 */
public final class MListViewRefreshRunnable implements Runnable {
	private MListView listView;

	public MListViewRefreshRunnable(MListView mListView) {
		listView = mListView;
	}

	@Override
	public final void run() {
		this.listView.refresh();
	}

}
