/*
 * Shows a two-column grid of topics that loads page by page. load runs on a worker thread through
 * GridLoadTask, stores a successful result and posts GridResultRunnable to the main handler.
 * showResult then dismisses the dialog and either shows an error or triggers the refresh callback.
 * refresh appends the page, or replaces the cells when reload has set refreshing. page, loading,
 * refreshing and lastScrollPosition are shared with the scroll and reload listeners through the
 * static accessors.
 */
package cn.zhui.client3613581.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A paged grid of pictures with their titles (a topic list): the next page loads behind a loading
 * dialog when the last cell shows (GridScrollLoadListener), the refresh row loads the first page
 * again (GridReloadListener), each page is shown when it arrives (GridRefreshListener).
 */
public class CListGridImgTxtView extends LinearLayout
{
    private final BaseActivity activity;
    private final ActionItem action;
    private final GridView grid;
    private final TextView refreshRow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    private final GridLoadTask loadTask = new GridLoadTask(this);
    private final RefreshCallback refreshCallback = new GridRefreshListener(this);
    /**
     * The grid adapter wraps this list, so refresh changes it in place and then notifies the
     * adapter.
     */
    private final ArrayList topics = new ArrayList();
    private ListResult data;
    private int page = 1;
    private boolean loading;
    private boolean refreshing;
    private int lastScrollPosition = -1;

    public CListGridImgTxtView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.action = action;
        refreshRow = new TextView(activity);
        refreshRow.setText(R.string.list_refresh);
        refreshRow.setPadding(0, 16, 0, 16);
        refreshRow.setGravity(android.view.Gravity.CENTER);
        refreshRow.setOnClickListener(new ReloadClickListener(new GridReloadListener(this)));
        addView(refreshRow);
        grid = new GridView(activity);
        grid.setNumColumns(2);
        // The adapter's first argument is passed as null here.
        grid.setAdapter(new ListGridAdapter(null, activity, action, topics));
        grid.setOnScrollListener(new GridScrollLoadListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        // The first page is fetched at construction, with the dialog already showing.
        new Thread(loadTask).start();
    }

    /** Shows a loaded page: the first in place of the cells, later ones after them. */
    public void refresh(ListResult result)
    {
        // Cells are cleared only after reload has set refreshing, so page 1 replaces them. Later
        // pages are appended.
        if (refreshing)
            topics.clear();
        refreshing = false;
        topics.addAll(result.topics);
        ((ListGridAdapter) grid.getAdapter()).notifyDataSetChanged();
        // Restores the row text that reload changed to the refreshing label.
        refreshRow.setText(R.string.list_refresh);
    }

    /** Loads a page (from the load task's thread); a failed status shows the server's message. */
    public void load()
    {
        loading = true;
        try
        {
            // This is a blocking network call, which is why load runs on the task's thread and not
            // on the UI thread.
            final ListResult result = ApiClient.fetchList(activity, action.sourceId, "", page, 0, action.actionParam);
            // data is replaced only on success, so a failed page keeps the previous page count for
            // the scroll check.
            if (result.status.success)
                data = result;
            handler.post(new GridResultRunnable(this, result));
        }
        catch (RuntimeException e)
        {
            // Only RuntimeException is caught. A null result is posted so the UI thread shows the
            // generic failure message.
            handler.post(new GridResultRunnable(this, null));
        }
    }

    /** The answer of a load, on the UI thread. */
    public void showResult(ListResult result)
    {
        loading = false;
        // The dialog is dismissed whatever the outcome, before any message is shown.
        progressDialog.dismiss();
        if (result == null)
            new StatusRunnable(null, activity, activity.getString(2131165199)).run();
        else if (!result.status.success)
            new StatusRunnable(result.status, activity, result.status.message).run();
        else
            refreshCallback.onRefresh();
    }

    public static CListGridImgTxtView getRefreshView(CListGridImgTxtView view)
    {
        return view;
    }

    public static ListResult getRefreshData(CListGridImgTxtView view)
    {
        return view.data;
    }

    /** Loads the first page again. */
    public static void reload(CListGridImgTxtView view)
    {
        view.page = 1;
        view.refreshing = true;
        view.lastScrollPosition = -1;
        // The row shows the refreshing label until refresh puts the normal text back.
        view.refreshRow.setText(R.string.list_refreshing);
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static int getLastScrollPosition(CListGridImgTxtView view)
    {
        return view.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListGridImgTxtView view, int position)
    {
        view.lastScrollPosition = position;
    }

    public static int getPage(CListGridImgTxtView view)
    {
        return view.page;
    }

    public static void nextPage(CListGridImgTxtView view)
    {
        view.page++;
    }

    public static int getPageCount(CListGridImgTxtView view)
    {
        // Returns 0 until a load has succeeded.
        return view.data == null ? 0 : view.data.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView view)
    {
        return view.loading;
    }

    public static void setRefreshing(CListGridImgTxtView view, boolean refreshing)
    {
        view.refreshing = refreshing;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView view)
    {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view)
    {
        return view.loadTask;
    }
}
