/*
 * Removes one item from a list adapter's items and refreshes the list view. When the last item is
 * removed, the content list is hidden and the empty layout is shown with a prompt text, and the
 * adapter is not notified.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.CListView;

final class RemoveItemTask implements Runnable {
    private ItemViewHolder holder;

    RemoveItemTask(final ItemViewHolder holder) {
        this.holder = holder;
    }

    public final void run() {
        // The adapter, the item to remove and the list view are all reached through the holder's
        // listener target.
        this.holder.listener.target.adapter.items.remove(this.holder.listener.target.item);
        if (this.holder.listener.target.adapter.items.size() == 0) {
            CListView.getContentList(this.holder.listener.target.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyLayout(this.holder.listener.target.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView) this.holder.listener.target.adapter.listView.findViewById(R.id.prompt)).setText(this.holder.listener.target.adapter.context.getResources().getString(2131165393));
            return;
        }
        CListView.getListAdapter(this.holder.listener.target.adapter.listView).notifyDataSetChanged();
    }
}
