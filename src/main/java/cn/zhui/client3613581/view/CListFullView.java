/*
 * Shows a paged list that loads off the UI thread. A single ListLoadTask is run on a new thread
 * for every load: once from the constructor, then again from reload. The task's results go back to
 * the main thread through postResult and the shared Handler. newsItems is the list bound to the
 * adapter, so changes to it appear in the rows. page, loading, refreshing and lastScrollPosition
 * form the paging state that the listeners and tasks read and write through the static accessors.
 */
package cn.zhui.client3613581.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.XListView;
import unnamed.*;

/**
 * A paged list of news or picture topics (ListLoadTask, ListDataRefreshTask): the next page loads
 * when the last row shows (ListScrollLoadListener), a refresh loads the first page again
 * (ListReloadListener), a failed status shows the server's message in place of the list.
 */
public class CListFullView extends LinearLayout
{
    private final BaseActivity activity;
    private final ActionItem action;
    private final XListView listView;
    /**
     * The Handler is bound to the main looper, so anything posted through it runs on the UI thread
     * whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListLoadTask loadTask = new ListLoadTask(this);
    /**
     * The adapter wraps this same list object, so the list must be changed in place and never
     * replaced.
     */
    private final ArrayList newsItems = new ArrayList();
    private final ArrayList topicItems = new ArrayList();
    private ListResult result;
    private int page = 1;
    private boolean loading;
    private boolean refreshing;
    private boolean firstLoad = true;
    /**
     * -1 is the value before any scroll has been recorded, and reload puts it back.
     */
    private int lastScrollPosition = -1;

    public CListFullView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        this.activity = activity;
        this.action = action;
        listView = new XListView(activity);
        listView.getFooter().setState(2);
        // The footer starts hidden until the list code shows it.
        listView.getFooter().setVisibility(GONE);
        listView.setReloadCallback(new ListReloadListener(this));
        listView.setOnScrollListener(new ListScrollTracker(new ListScrollLoadListener(this)));
        listView.setAdapter(new ListViewAdapter(this, activity, action, newsItems));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first page request starts as soon as the view is built, on its own thread.
        new Thread(loadTask).start();
    }

    /** A failed status: the actions the server offers with it, to choose from. */
    public void showStatus(StatusResult status)
    {
        new ListRefreshListener(this).onRefresh();
        // Clearing the flag lets a later scroll request a page again after the failure.
        loading = false;
        // The chooser appears only when the status carries actions. An empty list shows nothing
        // further.
        if (!status.actions.isEmpty())
            ActionDispatcher.showActionChooser(activity, status.actions, null);
    }

    /** Loads the first page again, in place of the rows shown. */
    public static void reload(CListFullView view)
    {
        // Resets paging to the first page and marks the load as a refresh. It also returns the
        // scroll marker to -1, the same state as a new view.
        view.page = 1;
        view.refreshing = true;
        view.lastScrollPosition = -1;
        new Thread(view.loadTask).start();
    }

    /** Shows the page just loaded (ListDataRefreshTask). */
    public static void postResult(CListFullView view)
    {
        // The load runs on a worker thread, so the page is shown by posting ListDataRefreshTask to
        // the main-thread handler rather than by touching views here.
        view.handler.post(new ListDataRefreshTask(view));
    }

    public static void completeRefresh(CListFullView view)
    {
        // Clears the refresh flag and tells the list view to end its refresh state. Both must
        // happen, or the next load would still count as a refresh.
        view.refreshing = false;
        view.listView.completeRefresh();
    }

    public static View getFooterView(CListFullView view)
    {
        return view.listView.getFooter();
    }

    public static ListView getListView(CListFullView view)
    {
        return view.listView;
    }

    public static BaseActivity getActivity(CListFullView view)
    {
        return view.activity;
    }

    public static ActionItem getListParam(CListFullView view)
    {
        return view.action;
    }

    public static String getSourceId(CListFullView view)
    {
        return view.action.sourceId;
    }

    public static String getParams(CListFullView view)
    {
        return view.action.actionParam;
    }

    public static Handler getHandler(CListFullView view)
    {
        return view.handler;
    }

    public static ListLoadTask getLoadTask(CListFullView view)
    {
        return view.loadTask;
    }

    public static ArrayList getNewsItems(CListFullView view)
    {
        return view.newsItems;
    }

    public static ArrayList getTopicItems(CListFullView view)
    {
        return view.topicItems;
    }

    public static ListResult getResult(CListFullView view)
    {
        return view.result;
    }

    public static void setResult(CListFullView view, ListResult result)
    {
        view.result = result;
    }

    public static int getPage(CListFullView view)
    {
        return view.page;
    }

    public static void nextPage(CListFullView view)
    {
        // Only increments. Nothing here checks the result against getPageCount.
        view.page++;
    }

    public static int getPageCount(CListFullView view)
    {
        // Returns 0 until a result has been stored, for example before the first page arrives.
        return view.result == null ? 0 : view.result.pageCount;
    }

    public static boolean isLoading(CListFullView view)
    {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading)
    {
        view.loading = loading;
    }

    public static boolean isRefreshing(CListFullView view)
    {
        return view.refreshing;
    }

    public static void setRefreshing(CListFullView view, boolean refreshing)
    {
        view.refreshing = refreshing;
    }

    public static void setFirstLoad(CListFullView view, boolean firstLoad)
    {
        view.firstLoad = firstLoad;
    }

    public static int getLastScrollPosition(CListFullView view)
    {
        return view.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListFullView view, int position)
    {
        view.lastScrollPosition = position;
    }
}
