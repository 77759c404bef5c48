/*
 * Builds the orders screen in code: a home button, a progress bar, a hidden button for the empty
 * case, a list that takes the remaining height and a hidden footer bar. The constructor registers
 * an OrderResultListener on the activity and runs LoadOrdersTask on a new thread. The loader and
 * scroll listener work on page, loading, orderResult and the list through the static accessors.
 * onOrdersLoaded posts the list update and then the footer and empty-state update, and showMessage
 * hides both progress bars before its dialog.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.ListScrollTracker;
import unnamed.ActionDispatcher;
import unnamed.HomeNavigateListener;
import unnamed.LoadOrdersTask;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderScrollListener;
import unnamed.OpenMainClickListener;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderResult;
import unnamed.OrderResultListener;

/**
 * My orders (action type 232): the user's orders, 20 a page, loaded on as the list scrolls; each
 * with its actions. Reloads when a screen that it started answers 60235.
 */
public class WeShopMyOrderView extends LinearLayout
{
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList orders = new ArrayList();
    private final ListView listView;
    private final ProgressBar loadingView;
    /**
     * Starts hidden; onOrdersLoaded and showMessage hide it again.
     */
    private final ProgressBar loadingFooter;
    private final Button emptyView;
    private final ListScrollTracker adapterConfig;
    /**
     * Created once; getLoadTask always returns this same instance.
     */
    private final LoadOrdersTask loadTask;
    private OrderListAdapter adapter;
    private OrderResult orderResult;
    /**
     * Volatile because the loading thread and the UI thread both use it through isLoading and
     * setLoading.
     */
    private volatile boolean loading;
    /**
     * 1-based; nextPage and setPage change it.
     */
    private int page = 1;
    /**
     * -1 means no position has been stored yet; it is only read and written through the static
     * accessors.
     */
    private int lastFirstVisibleItem = -1;

    public WeShopMyOrderView(BaseActivity activity)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        Button home = new Button(activity);
        home.setId(R.id.myorder_home);
        home.setText(R.string.myorder_home);
        home.setOnClickListener(new HomeNavigateListener(this));
        addView(home);
        loadingView = new ProgressBar(activity);
        addView(loadingView);
        emptyView = new Button(activity);
        emptyView.setId(R.id.myorder_empty);
        emptyView.setText(R.string.myorder_empty);
        emptyView.setVisibility(GONE);
        emptyView.setOnClickListener(new OpenMainClickListener(this));
        addView(emptyView);
        listView = new ListView(activity);
        listView.setId(R.id.myorder_list);
        adapterConfig = new ListScrollTracker(new MyOrderScrollListener(this));
        listView.setOnScrollListener(adapterConfig);
        // Height 0 with weight 1 gives the list all the height the other views leave, so the
        // footer below stays on screen.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingFooter = new ProgressBar(activity);
        loadingFooter.setVisibility(GONE);
        addView(loadingFooter);
        // Replaces any result listener the activity had.
        activity.resultListener = new OrderResultListener(this);
        loadTask = new LoadOrdersTask(this);
        // The first page loads off the UI thread while loadingView, visible from the start, spins.
        new Thread(loadTask).start();
    }

    /** Opens an order's detail. */
    public void showOrder(OrderGroup order)
    {
        // An order without an action ignores the tap; the action starts with no extra parameter.
        if (order.action != null)
            ActionDispatcher.startAction(activity, order.action, null);
    }

    /** A page has come: shows it on the UI thread. */
    public static void onOrdersLoaded(final WeShopMyOrderView view)
    {
        // Both runnables go to the same main-looper handler, so they run in this order and the
        // empty check sees orders after OrderListUpdateRunnable has run.
        view.handler.post(new OrderListUpdateRunnable(view));
        view.handler.post(new Runnable()
        {
            public void run()
            {
                view.loadingFooter.setVisibility(GONE);
                // With no orders the empty button shows, and its tap goes to
                // OpenMainClickListener.
                view.emptyView.setVisibility(view.orders.isEmpty() ? VISIBLE : GONE);
            }
        });
    }

    public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message)
    {
        // Hiding both bars first means a failed load leaves no spinner behind the dialog.
        view.loadingView.setVisibility(GONE);
        view.loadingFooter.setVisibility(GONE);
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new MyOrderDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopMyOrderView view)
    {
        return view.activity;
    }

    public static Handler getHandler(WeShopMyOrderView view)
    {
        return view.handler;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading)
    {
        view.loading = loading;
    }

    public static boolean isLoading(WeShopMyOrderView view)
    {
        return view.loading;
    }

    public static void setOrderResult(WeShopMyOrderView view, OrderResult result)
    {
        view.orderResult = result;
    }

    public static OrderResult getOrderResult(WeShopMyOrderView view)
    {
        return view.orderResult;
    }

    public static int getPage(WeShopMyOrderView view)
    {
        return view.page;
    }

    public static int getPageIndex(WeShopMyOrderView view)
    {
        return view.page;
    }

    public static void setPage(WeShopMyOrderView view, int page)
    {
        view.page = page;
    }

    public static void nextPage(WeShopMyOrderView view)
    {
        view.page++;
    }

    public static int getPageCount(WeShopMyOrderView view)
    {
        // Returns 0 before any result, for example while page is 1 and orderResult is still null.
        return view.orderResult == null ? 0 : view.orderResult.pageCount;
    }

    public static int getLastFirstVisibleItem(WeShopMyOrderView view)
    {
        return view.lastFirstVisibleItem;
    }

    public static void setLastFirstVisibleItem(WeShopMyOrderView view, int item)
    {
        view.lastFirstVisibleItem = item;
    }

    public static View getLoadingView(WeShopMyOrderView view)
    {
        return view.loadingView;
    }

    public static View getLoadingFooter(WeShopMyOrderView view)
    {
        return view.loadingFooter;
    }

    public static ArrayList getOrders(WeShopMyOrderView view)
    {
        return view.orders;
    }

    public static ArrayList getOrderList(WeShopMyOrderView view)
    {
        return view.orders;
    }

    public static OrderListAdapter getAdapter(WeShopMyOrderView view)
    {
        return view.adapter;
    }

    public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter)
    {
        view.adapter = adapter;
    }

    public static ListScrollTracker getAdapterConfig(WeShopMyOrderView view)
    {
        return view.adapterConfig;
    }

    public static ListView getListView(WeShopMyOrderView view)
    {
        return view.listView;
    }

    public static Runnable getLoadTask(WeShopMyOrderView view)
    {
        return view.loadTask;
    }

    /** The extra param that an order's confirmed action is started with: none. */
    public static String getContentLayout(WeShopMyOrderView view)
    {
        return "";
    }
}
