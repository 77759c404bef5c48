package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

/**
 * 最新沟通页面的页面返回回调事件
 * 结果码为60235时清空列表并从第一页重新加载
 * @see MessageLastLoader
 * @see MessageLastStatusReporter
 * @see MessageLastErrorReporter
 * @see MessageLastScrollListener
 * @see MessageLastRefresher
 * @see MessageLastDismissListener
 * @see MessageLastAdapter
 * @see MessageLastViewHolder
 */
public final class MessageLastActivityResultListener implements
			ActivityResultListener {
		private WeShopMessageLastListView listView;

		public MessageLastActivityResultListener(WeShopMessageLastListView view) {
			listView = view;
		}

		@Override
		public final void onActivityResult(int requestCode, int resultCode, Intent data) {
			// 60235 is the result MessageHistoryResultSetter sets. The list is cleared and the adapter
			// notified before reloading from page 1, so MessageLastRefresher then builds a new
			// adapter.
			if (resultCode == 60235) {
				WeShopMessageLastListView.getMessages(listView).clear();
				WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
				WeShopMessageLastListView.setPageIndex(listView, 1);
				new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
			}
		}
}
