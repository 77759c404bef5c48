/*
 * Handles the return of an activity started with request code 60234, as ActionOpenTask does in
 * mode 1. For actions of type 261 it empties the list adapter, redraws it and reloads it on a new
 * thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.view.CListView;

public final class CListActivityResultListener implements ActivityResultListener {
	final CListView list;
	private ActionItem action;

	public CListActivityResultListener(CListView list, ActionItem action) {
		this.list = list;
		this.action = action;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (this.action.type == 261)) {
			CListView.getListAdapter(this.list).items.clear();
			CListView.getListAdapter(this.list).notifyDataSetChanged();
			new Thread(new CListReloadTask(this)).start();
		}
	}
}
