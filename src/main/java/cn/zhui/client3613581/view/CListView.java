/*
 * Shows the user's entries fetched by ApiClient.fetchMine. reload starts a CListLoader on a new
 * thread. load runs off the UI thread, stores its result in data and posts this view to the UI
 * thread, where run fills the adapter or shows a prompt in emptyLayout. data is the only state
 * passed from the loading thread to the UI thread. The static accessors expose the private fields
 * to code outside the class.
 */
package cn.zhui.client3613581.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.XListView;
import unnamed.*;

/**
 * The user's own entries (action type 261): each can be opened or deleted; the list loads again
 * on refresh (CListViewReloadCallback) and when an opened entry's screen returns
 * (CListActivityResultListener); with no entries, a prompt shows instead.
 */
public class CListView extends LinearLayout implements Runnable
{
    private final BaseActivity activity;
    private final XListView contentList;
    private final View emptyLayout;
    private final CListAdapter adapter;
    /**
     * Created once and fired only after a successful load has filled the adapter, never after a
     * failed one.
     */
    private final RefreshCallback loadedCallback = new CListViewRefreshCallback(this);
    /**
     * Written by load on the loading thread and read by run after runOnUiThread; null means the
     * last fetch threw.
     */
    private ListPageData data;

    public CListView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        contentList = new XListView(activity);
        contentList.setReloadCallback(new CListViewReloadCallback(this));
        adapter = new CListAdapter(this, activity, new ArrayList());
        contentList.setAdapter(adapter);
        addView(contentList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both layouts fill the view; after each run exactly one of them is visible.
        emptyLayout = inflate(activity, R.layout.modules_mine, null);
        addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Replaces any result listener the activity held before, so only this view answers a
        // returning screen.
        activity.resultListener = new CListActivityResultListener(this, action);
        // The first load starts at construction, so the list fills without a pull to refresh.
        reload(this, activity);
    }

    /** Loads the entries, off the UI thread, then shows them (run). */
    public static void load(CListView view)
    {
        // A RuntimeException from the fetch becomes null data, which run shows as a prompt; other
        // throwables are not caught here.
        try
        {
            view.data = ApiClient.fetchMine(view.activity);
        }
        catch (RuntimeException e)
        {
            view.data = null;
        }
        // The view is itself the Runnable, so its own run does the UI work.
        view.activity.runOnUiThread(view);
    }

    /** Shows the entries loaded last, or why there are none. */
    public void run()
    {
        contentList.completeRefresh();
        // Old rows are cleared on every result, so a failed reload never leaves earlier entries
        // behind the prompt.
        adapter.items.clear();
        if (data == null || !data.status.success)
        {
            // A null result uses a fixed string resource, while a server failure shows the
            // server's own message.
            String message = data == null ? activity.getString(2131165199) : data.status.message;
            new StatusRunnable(data == null ? null : data.status, activity, message).run();
            showPrompt(message);
            return;
        }
        adapter.items.addAll(data.entries);
        adapter.notifyDataSetChanged();
        loadedCallback.onRefresh();
        // A successful but empty list also shows the prompt, with a different string.
        if (data.entries.isEmpty())
            showPrompt(activity.getString(2131165393));
        else
        {
            emptyLayout.setVisibility(GONE);
            contentList.setVisibility(VISIBLE);
        }
    }

    private void showPrompt(String text)
    {
        contentList.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
        ((TextView) emptyLayout.findViewById(R.id.prompt)).setText(text);
    }

    public static void reload(CListView view, BaseActivity activity)
    {
        new Thread(new CListLoader(view)).start();
    }

    public static CListAdapter getListAdapter(CListView view)
    {
        return view.adapter;
    }

    public static BaseActivity getActivity(CListView view)
    {
        return view.activity;
    }

    public static ListPageData getData(CListView view)
    {
        return view.data;
    }

    public static ListView getContentList(CListView view)
    {
        return view.contentList;
    }

    public static View getEmptyLayout(CListView view)
    {
        return view.emptyLayout;
    }
}
