/*
 * Shows a list as a horizontal gallery under an optional row of tabs. GalleryLoadTask runs on a
 * new thread for each load, with a loading dialog shown first. Results come back through showData,
 * which queues its two steps on the view's handler in order. Page, data, clearOnLoad and loading
 * are the shared state that the task, handler and listeners use through the static accessors.
 * Choosing a tab sets a new action through setAction, and reload then fetches that action's first
 * page.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A banner gallery of a list's entries (or its picture topics) under a row of tabs: flipping to
 * the last entry loads the next page (GalleryItemSelectListener), a tab shows its own list
 * (GalleryTextClickListener), a topic shows its entries (GalleryImageClickListener), a tap on an
 * entry runs its action; a failed status offers the server's actions and Retry.
 */
public class CListGalleryView extends LinearLayout
{
    public final GalleryHandler handler = new GalleryHandler(this);
    private final BaseActivity activity;
    private ActionItem action;
    private final GridView tabsView;
    private final Gallery gallery;
    private final GalleryLoadTask loadTask = new GalleryLoadTask(this);
    private final ArrayList entries = new ArrayList();
    private final ArrayList topics = new ArrayList();
    /**
     * Starts empty so that setAction's indexOf works before initTabs has run.
     */
    private ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
    private LoadingDialog progressDialog;
    private ListPageData data;
    /**
     * Gallery items are sized to the full screen width, with the height derived from it.
     */
    private final int itemWidth;
    private final int itemHeight;
    private int page = 1;
    private int selectedIndex;
    private boolean clearOnLoad;
    private boolean loading;
    private boolean firstLoad = true;

    public CListGalleryView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.action = action;
        itemWidth = activity.screenWidth;
        // Height is 5/8 of the width, with integer arithmetic. For example, 720 px wide gives 720
        // * 5 / 8 = 450 px.
        itemHeight = itemWidth * 5 / 8;
        TextView refreshRow = new TextView(activity);
        refreshRow.setText(R.string.list_refresh);
        refreshRow.setPadding(0, 16, 0, 16);
        refreshRow.setGravity(android.view.Gravity.CENTER);
        // The refresh row does not load anything itself. The click goes through
        // ReloadClickListener to GalleryRefreshCallback.
        refreshRow.setOnClickListener(new ReloadClickListener(new GalleryRefreshCallback(this)));
        addView(refreshRow);
        tabsView = new GridView(activity);
        // The tab row stays hidden until initTabs receives at least one tab.
        tabsView.setVisibility(GONE);
        addView(tabsView);
        gallery = new Gallery(activity);
        gallery.setSpacing(0);
        gallery.setOnItemClickListener(new EntryItemClickListener(activity));
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        // The first load starts during construction, behind the dialog just shown.
        new Thread(loadTask).start();
    }

    /** The tabs of the first page: each shows its own list. */
    public void initTabs(ArrayList<ActionItem> tabs)
    {
        this.tabs = tabs;
        // Uses at least one column, so an empty tab list still gives a valid column count. In that
        // case the row is hidden anyway.
        tabsView.setNumColumns(Math.max(tabs.size(), 1));
        tabsView.setAdapter(new GalleryTextAdapter(this, tabs));
        tabsView.setVisibility(tabs.isEmpty() ? GONE : VISIBLE);
    }

    /** Marks the tab shown now. */
    public static void updateTabs(CListGalleryView view, ArrayList<ActionItem> tabs)
    {
        // The tabs argument is not used; only the existing adapter is redrawn. Before initTabs
        // there is no adapter and nothing happens.
        if (view.tabsView.getAdapter() != null)
            ((GalleryTextAdapter) view.tabsView.getAdapter()).notifyDataSetChanged();
    }

    /** A failed load: the server's message with the actions it offers, and Retry unless it says no. */
    public void showStatusError(Activity activity, StatusResult status)
    {
        loading = false;
        // There is one slot per server action, plus one for Retry unless retry is disabled. For
        // example, two actions with retry allowed gives 3 slots, with Retry at index 2.
        CharSequence[] items = new CharSequence[status.actions.size() + (status.retryDisabled ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++)
            items[i] = status.actions.get(i).title;
        if (!status.retryDisabled)
            items[items.length - 1] = activity.getString(2131165223);
        // The dialog is titled with the server's message. The listener receives the same items
        // array and status, so it can match the chosen index against them.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new GalleryStatusChoiceListener(this, status, activity, items)).show();
    }

    /** Shows the page just loaded (GalleryUpdateTask); flipping to its end loads the next. */
    public static void showData(CListGalleryView view)
    {
        // Both tasks go to the same handler, so the gallery update runs before the selection
        // setter. The setter receives data as it stands when posted.
        view.handler.post(new GalleryUpdateTask(view));
        view.handler.post(new GallerySelectSetter(view, view.data));
    }

    /** Shows the first page of the list of the action (a tab) set last. */
    public static void reload(CListGalleryView view)
    {
        // Going back to page 1 with clearOnLoad set tells the load that this page starts the list
        // afresh rather than continuing it.
        view.page = 1;
        view.clearOnLoad = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static AdapterView getGallery(CListGalleryView view)
    {
        return view.gallery;
    }

    public static BaseActivity getActivity(CListGalleryView view)
    {
        return view.activity;
    }

    public static LoadingDialog getProgressDialog(CListGalleryView view)
    {
        return view.progressDialog;
    }

    public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog)
    {
        view.progressDialog = dialog;
    }

    public static GalleryLoadTask getLoadTask(CListGalleryView view)
    {
        return view.loadTask;
    }

    public static ArrayList getEntries(CListGalleryView view)
    {
        return view.entries;
    }

    public static ArrayList getTopics(CListGalleryView view)
    {
        return view.topics;
    }

    public static int getItemWidth(CListGalleryView view)
    {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view)
    {
        return view.itemHeight;
    }

    public static int getPage(CListGalleryView view)
    {
        return view.page;
    }

    public static void setPage(CListGalleryView view, int page)
    {
        view.page = page;
    }

    public static void nextPage(CListGalleryView view)
    {
        view.page++;
    }

    public static int getPageCount(CListGalleryView view)
    {
        // Returns 0 until a page has been stored.
        return view.data == null ? 0 : view.data.paging.pageCount;
    }

    public static ActionItem getAction(CListGalleryView view)
    {
        return view.action;
    }

    /** The tab's action becomes the list's. */
    public static void setAction(CListGalleryView view, ActionItem action)
    {
        view.action = action;
        // indexOf compares with equals and gives -1 when the action is not one of the tabs.
        view.selectedIndex = view.tabs.indexOf(action);
    }

    public static int getSelectedIndex(CListGalleryView view)
    {
        return view.selectedIndex;
    }

    public static boolean isClearOnLoad(CListGalleryView view)
    {
        return view.clearOnLoad;
    }

    public static void setClearOnLoad(CListGalleryView view, boolean clear)
    {
        view.clearOnLoad = clear;
    }

    public static boolean isLoading(CListGalleryView view)
    {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading)
    {
        view.loading = loading;
    }

    public static ListPageData getData(CListGalleryView view)
    {
        return view.data;
    }

    public static void setData(CListGalleryView view, ListPageData data)
    {
        view.data = data;
    }

    public static void setFirstLoad(CListGalleryView view, boolean firstLoad)
    {
        view.firstLoad = firstLoad;
    }

    /** What the request adds to the list's param: the width the pictures are shown at. */
    public static String getRequestExtra(CListGalleryView view)
    {
        // For example, a 720 px item width gives "&Width=720".
        return "&Width=" + view.itemWidth;
    }
}
