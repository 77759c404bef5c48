/*
 * Abstract adapter base that keeps a context and a ListScrollTracker for subclasses and sends
 * every getView call to createItemView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The base of the paged lists' adapters: each row comes from createItemView.
 */
public abstract class PagedListAdapter extends BaseAdapter
{
    protected final Context context;
    protected final ListScrollTracker config;

    public PagedListAdapter(Context context, ListScrollTracker config, List items)
    {
        this.context = context;
        this.config = config;
    }

    /**
     * Subclasses build or reuse the row here; as with any BaseAdapter, convertView is either null
     * or a recycled row.
     */
    protected abstract View createItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return createItemView(position, convertView, parent);
    }
}
