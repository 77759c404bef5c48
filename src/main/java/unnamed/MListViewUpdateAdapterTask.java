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
		if (listView.PageNo > 1) {
			listView.itemlist.addAll(listView.itemsInfo.items);
		} else {
			listView.itemlist = listView.itemsInfo.items;
		}
		if (listView.adapter == null) {
			listView.adapter = new MListViewAdapter(listView, listView.context,
					listView.adapterConfig, listView.itemlist);
			listView.lv.setAdapter(listView.adapter);
		} else {
			// The adapter holds its own list reference, so it is reassigned after itemlist may
			// have been replaced.
			listView.adapter.items = listView.itemlist;
			listView.adapter.notifyDataSetChanged();
		}
	}
}
