package unnamed;

import cn.zhui.client3613581.view.MListView;

public final class MListViewUpdateAdapterTask implements Runnable {
	private MListView listView;

	public MListViewUpdateAdapterTask(MListView mListView) {
		listView = mListView;
	}

	@Override
	public final void run() {
		// Pages after the first are appended. Page 1 replaces the whole list, so a reload drops
		// the old rows.
		if (listView.pageNo > 1) {
			listView.items.addAll(listView.itemsInfo.items);
		} else {
			listView.items = listView.itemsInfo.items;
		}
		if (listView.adapter == null) {
			listView.adapter = new MListViewAdapter(listView, listView.context,
					listView.adapterConfig, listView.items);
			listView.list.setAdapter(listView.adapter);
		} else {
			// The adapter holds its own list reference, so it is reassigned after items may
			// have been replaced.
			listView.adapter.items = listView.items;
			listView.adapter.notifyDataSetChanged();
		}
	}
}
