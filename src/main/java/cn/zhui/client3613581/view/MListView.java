/*
 * Pages a goods list into an XListView. load starts MListViewLoadTask on a new thread and keeps
 * that thread in loader. updateList posts the adapter update and then the footer update to the
 * main looper. onScroll asks for pageNo plus 1 when the last row is visible, the list is not at
 * its last page and loader has finished. A reload reaches onReload, which posts
 * MListViewRefreshTask.
 */
package cn.zhui.client3613581.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.XListView;
import unnamed.*;

/**
 * A goods list, 20 rows a page (MListViewLoadTask): the next page loads when the last row shows,
 * until the last page; a refresh loads the first page again; a tap on a row runs its action.
 */
public class MListView extends LinearLayout implements ScrollListener, ReloadCallback
{
    public final BaseActivity context;
    /** The action the list belongs to; its param names the list. */
    public final ActionItem action;
    /**
     * The page to load next, counted from 1; refresh resets it and onScroll raises it.
     */
    public int pageNo = 1;
    public int pageCount;
    public final XListView list;
    /**
     * Bound to the main looper, so updateList can be called from the loading thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ListItemsInfo itemsInfo;
    /**
     * This same list object is handed to the adapter at construction.
     */
    public List items = new ArrayList();
    /**
     * onScroll does nothing while this is null, so paging waits until it is set.
     */
    public MListViewAdapter adapter;
    public final ListScrollTracker adapterConfig = new ListScrollTracker(this);
    /**
     * Replaced by each load; onScroll starts another load only once this thread is no longer
     * alive.
     */
    private Thread loader;

    public MListView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        context = activity;
        this.action = action;
        list = new XListView(activity);
        list.setOnScrollListener(adapterConfig);
        list.setReloadCallback(this);
        list.setAdapter(new MListViewAdapter(this, activity, adapterConfig, items));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        load();
    }

    private void load()
    {
        loader = new Thread(new MListViewLoadTask(this));
        loader.start();
    }

    /** Shows the page just loaded (MListViewUpdateAdapterTask). */
    public void updateList()
    {
        // Both tasks go to one handler in order, so the footer task runs after the adapter update.
        handler.post(new MListViewUpdateAdapterTask(this));
        handler.post(new ListFooterTask(list));
    }

    /** Loads the first page again. */
    public void refresh()
    {
        pageNo = 1;
        load();
    }

    public void onReload()
    {
        handler.post(new MListViewRefreshTask(this));
    }

    /** Near the end of the rows, loads the next page, unless one is loading or this is the last. */
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // With 20 rows, a first visible row of 15 and 5 rows visible, 15 plus 5 reaches 20 and
        // triggers the next page.
        if (adapter != null && firstVisibleItem + visibleItemCount >= totalItemCount && !list.lastPage && !loader.isAlive())
        {
            pageNo++;
            list.getFooter().setState(2);
            load();
        }
    }
}
