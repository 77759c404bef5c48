/*
 * Turns a list of ListEntry objects into rows for a CListView. getView reuses recycled rows
 * through an ItemViewHolder kept in the row's tag, fills title and summary from HTML, and on every
 * bind attaches a new CListDeleteListener to the delete button and a ListEntryClickListener that
 * opens the entry's action. The listView field is public so that a delete listener, through its
 * CListRow, can reach the list and its activity.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.CListView;

/**
 * The rows of the user's own entries: title, date and summary, a delete button; a tap opens the
 * entry.
 */
public final class CListAdapter extends BaseAdapter
{
    public final CListView listView;
    public final Context context;
    /**
     * Raw List; every element must be a ListEntry, because getView casts it.
     */
    public final List items;

    public CListAdapter(CListView listView, Context context, List items)
    {
        this.listView = listView;
        this.context = context;
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        // The position doubles as the id, so an entry's id shifts when rows before it are removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ListEntry entry = (ListEntry) items.get(position);
        ItemViewHolder holder;
        if (convertView == null)
        {
            // Inflated without a parent view; the holder caches the three child views so later
            // binds skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.modules_mine_row, null);
            holder = new ItemViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title_view);
            holder.summary = (TextView) convertView.findViewById(R.id.extra_view);
            holder.delete = (Button) convertView.findViewById(R.id.mine_delete);
            convertView.setTag(holder);
        }
        else
            holder = (ItemViewHolder) convertView.getTag();
        holder.title.setText(Html.fromHtml(entry.title));
        holder.summary.setText(Html.fromHtml(entry.summary));
        // Listeners are rebuilt on every bind because a recycled row must act on the entry now at
        // this position, not on the one it showed before.
        holder.listener = new CListDeleteListener(new CListRow(this, entry), holder);
        holder.delete.setOnClickListener(holder.listener);
        // The context must be an Activity, or this cast throws ClassCastException.
        convertView.setOnClickListener(new ListEntryClickListener((android.app.Activity) context, entry.action));
        return convertView;
    }
}
