/*
 * Row click handler that dispatches the bound item's action through ActionDispatcher, using the
 * list view's context and passing null as the third argument.
 */
package unnamed;

import android.view.View;

final class MListViewItemClickListener implements View.OnClickListener {
	private MListViewAdapter adapter;
	private MListViewItem item;

	MListViewItemClickListener(MListViewAdapter adapter, MListViewItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.startActionInContext(
				this.adapter.listView.context, this.item.action, null);
	}
}
