/*
 * Lists the latest conversations. setData inflates the layout and wraps a
 * MessageLastScrollListener in a ListScrollTracker, which serves as the list's scroll listener and
 * is also handed to the adapter. It then binds the adapter to the messages list, registers a
 * result listener on the activity and starts the first load on a new thread. The loader works
 * through the static accessors: it sets lastResult and calls refreshMessages, which keeps the page
 * count and posts a MessageLastRefresher to the UI thread.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The latest conversations (action 241), 20 a page, the next page loaded at the list's end. A tap
 * opens the conversation; coming back from one that has changed reloads the list.
 */
public class WeShopMessageLastListView extends LinearLayout
{
    private BaseActivity activity;
    private ListView listView;
    private View loadingFooter;
    private ListScrollTracker adapterConfig;
    private MessageLastAdapter adapter;
    private final ArrayList messages = new ArrayList();
    private MessageLastResult lastResult;
    /**
     * 1-based; nextPage moves it on and setPageIndex lets other code set it directly.
     */
    private int pageIndex = 1;
    /**
     * Stays 1 until refreshMessages copies the count from the first result.
     */
    private int pageCount = 1;
    /**
     * Volatile because it is set and read through the static accessors from both the loading
     * thread and the UI thread.
     */
    private volatile boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Full timestamps are parsed with this pattern and shown with the shorter one below, which
     * drops the year and seconds.
     */
    private final DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    public WeShopMessageLastListView(Context context)
    {
        super(context);
    }

    /** Shows the list in the activity and loads the first page. */
    public void setData(BaseActivity activity)
    {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.messages_last, this);
        listView = (ListView) findViewById(R.id.messages_last_list);
        loadingFooter = findViewById(R.id.messages_last_footer);
        // One tracker serves as the scroll listener and also goes to the adapter, so both work
        // with the same instance.
        adapterConfig = new ListScrollTracker(new MessageLastScrollListener(this));
        listView.setOnScrollListener(adapterConfig);
        // The adapter gets the same list object that getMessages returns.
        adapter = new MessageLastAdapter(this, activity, adapterConfig, messages);
        listView.setAdapter(adapter);
        // Replaces any result listener the activity had.
        activity.resultListener = new MessageLastActivityResultListener(this);
        // The first page loads on its own thread; the list stays empty until the refresher runs on
        // the UI thread.
        new Thread(getLoadTask(this)).start();
    }

    public static ArrayList getMessages(WeShopMessageLastListView view)
    {
        return view.messages;
    }

    public static MessageLastAdapter getAdapter(WeShopMessageLastListView view)
    {
        return view.adapter;
    }

    public static void setAdapter(WeShopMessageLastListView view, MessageLastAdapter adapter)
    {
        view.adapter = adapter;
    }

    public static int getPageIndex(WeShopMessageLastListView view)
    {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopMessageLastListView view, int pageIndex)
    {
        view.pageIndex = pageIndex;
    }

    public static void nextPage(WeShopMessageLastListView view)
    {
        view.pageIndex++;
    }

    public static int getPageCount(WeShopMessageLastListView view)
    {
        return view.pageCount;
    }

    public static boolean isLoading(WeShopMessageLastListView view)
    {
        return view.loading;
    }

    public static void setLoading(WeShopMessageLastListView view, boolean loading)
    {
        view.loading = loading;
    }

    public static Runnable getLoadTask(WeShopMessageLastListView view)
    {
        // Returns a new loader on each call, so every page load gets its own Runnable.
        return new MessageLastLoader(view);
    }

    public static void showMessage(WeShopMessageLastListView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setTitle(2131165224).setMessage(message).setPositiveButton(2131165221, new MessageLastDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopMessageLastListView view)
    {
        return view.activity;
    }

    public static DateFormat getDisplayFormat(WeShopMessageLastListView view)
    {
        return view.displayFormat;
    }

    public static DateFormat getParseFormat(WeShopMessageLastListView view)
    {
        return view.parseFormat;
    }

    public static MessageLastResult getLastResult(WeShopMessageLastListView view)
    {
        return view.lastResult;
    }

    public static void setLastResult(WeShopMessageLastListView view, MessageLastResult result)
    {
        view.lastResult = result;
    }

    public static Handler getHandler(WeShopMessageLastListView view)
    {
        return view.handler;
    }

    /** Called by the loader off the UI thread: keeps the page count and appends the page there. */
    public static void refreshMessages(WeShopMessageLastListView view)
    {
        // The count is stored on the calling thread before the post; lastResult must be set first,
        // or this fails on null.
        view.pageCount = view.lastResult.pageCount;
        view.handler.post(new MessageLastRefresher(view));
    }

    public static View getLoadingFooter(WeShopMessageLastListView view)
    {
        return view.loadingFooter;
    }

    public static ListScrollTracker getAdapterConfig(WeShopMessageLastListView view)
    {
        return view.adapterConfig;
    }

    public static ListView getListView(WeShopMessageLastListView view)
    {
        return view.listView;
    }
}
