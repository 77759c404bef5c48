/*
 * Adds a clickable text header and a LoadMoreFooter to a ListView in its constructor. Tapping the
 * header goes through ListRefreshClickListener. refresh switches the header text and runs the
 * ReloadCallback, and completeRefresh puts the text back, so the caller must call completeRefresh
 * when its reload ends. The footer and lastPage are left to the code that handles paging.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import unnamed.ListRefreshClickListener;
import unnamed.LoadMoreFooter;
import unnamed.ReloadCallback;

/**
 * A paged list: a refresh row on top that reloads it (ListRefreshClickListener), and a footer
 * (LoadMoreFooter) that shows while the next page loads, until the last page.
 */
public class XListView extends ListView
{
    /** The page shown last is the list's last one. */
    public boolean lastPage;
    private final TextView header;
    private final LoadMoreFooter footer;
    private ReloadCallback reloadCallback;

    public XListView(Context context)
    {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        header = new TextView(context);
        header.setPadding(0, 16, 0, 16);
        header.setGravity(android.view.Gravity.CENTER);
        header.setText(R.string.list_refresh);
        header.setOnClickListener(new ListRefreshClickListener(this));
        // Header and footer are added as not selectable, and before any adapter is set, which
        // older ListView versions require.
        addHeaderView(header, null, false);
        footer = new LoadMoreFooter(this, context);
        footer.setState(0);
        addFooterView(footer, null, false);
    }

    /** What a refresh runs: the list loads again from its first page. */
    public void setReloadCallback(ReloadCallback callback)
    {
        reloadCallback = callback;
    }

    public void refresh()
    {
        header.setText(R.string.list_refreshing);
        // Without a callback, only the header text changes.
        if (reloadCallback != null)
            reloadCallback.onReload();
    }

    /** The refresh is over. */
    public void completeRefresh()
    {
        header.setText(R.string.list_refresh);
    }

    public LoadMoreFooter getFooter()
    {
        return footer;
    }
}
