/*
 * Applies a loaded page of latest conversations. It hides the loading footer and appends the
 * page's messages. On page 1 it creates a new MessageLastAdapter and sets it on the list; on later
 * pages it notifies the existing adapter. Loading is cleared at the end whether or not the page
 * had messages.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 最新沟通ListView刷新
 *
 */
public final class MessageLastRefresher implements Runnable {
	
	private WeShopMessageLastListView listView;

	public MessageLastRefresher(WeShopMessageLastListView view) {
		listView = view;
	}

	public final void run() {
		WeShopMessageLastListView.getLoadingFooter(listView).setVisibility(View.GONE);
		if (WeShopMessageLastListView.getLastResult(listView).messages.size() > 0) {
			WeShopMessageLastListView.getMessages(listView).addAll(
					WeShopMessageLastListView.getLastResult(listView).messages);
			// Later pages reuse the adapter, which reads the same message list, so a notify is
			// enough.
			if (WeShopMessageLastListView.getPageIndex(listView) > 1) {
				WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView
						.setAdapter(
								listView,
								new MessageLastAdapter(listView,
										WeShopMessageLastListView.getActivity(listView),
										WeShopMessageLastListView.getAdapterConfig(listView),
										WeShopMessageLastListView.getMessages(listView)));
				WeShopMessageLastListView.getListView(listView)
						.setAdapter(
								WeShopMessageLastListView.getAdapter(listView));
			}
		}
		WeShopMessageLastListView.setLoading(listView, false);
	}

}
