/*
 * On a tap of the load-more row, shows one of the row's views, moves the list view to its next
 * page, and starts a new thread that runs the view's load task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

final class MessageHistoryMoreClickListener implements
			android.view.View.OnClickListener {

	private MessageHistoryAdapter adapter;

	MessageHistoryMoreClickListener(MessageHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The page index advances before the load thread starts, because the loader reads that index.
	 */
	public final void onClick(View view) {
		// The view is looked up inside the tapped row, so the row layout must contain that id.
		view.findViewById(2131361858).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.nextPage(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}
}
