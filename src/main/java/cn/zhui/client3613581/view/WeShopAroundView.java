/*
 * Lists nearby shops page by page, filtered by a category and a search keyword, with links to a
 * map of the loaded shops and to a shake screen. bindData inflates the layout, wires the list,
 * search box and category popup to helper listeners, then starts AroundShopsLoadTask on a new
 * thread. notifyLoaded moves back to the main thread, takes the categories from the stored result
 * once, then runs AroundShopsUpdateTask. The paging, keyword, category and loading fields are
 * shared with those helpers through the static accessors.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The nearby shops: a category to choose, a search box, and the shops page by page, each opening
 * its detail; the map shows the shops loaded, and shaking picks one.
 */
public class WeShopAroundView extends LinearLayout
{
    /** The open screen's category chooser. */
    private static PopupWindow categoryPopup;

    public InputMethodManager inputManager;
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Uses the main looper, so notifyLoaded's posts run on the UI thread in the order they were
     * posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the shops loaded so far; the map button passes this same list.
     */
    private final ArrayList<ShopDetailInfo> shops = new ArrayList<ShopDetailInfo>();
    /**
     * The same list object goes to the CategoryAdapter, so filling it fills the adapter's data.
     */
    private final ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
    private ShopCategory category;
    private String keyword = "";
    /**
     * Pages start at 1 and advance through incrementPage; pageCount stays 1 until it is set.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Stays -1 until setLastVisibleItem records a position.
     */
    private int lastVisibleItem = -1;
    private boolean loading;
    /**
     * Starts true and changes only through setRefresh.
     */
    private boolean refresh = true;
    private AroundShopList result;
    private AroundShopAdapter shopAdapter;
    private ListScrollTracker scrollListener;
    private ListView shopListView;
    private EditText searchInput;
    private ImageView searchIcon;
    private TextView categoryLabel;
    private AroundShopsLoadTask loadTask;

    public WeShopAroundView(Context context)
    {
        super(context);
    }

    /**
     * Must run once before the accessors or notifyLoaded are used; it also sets inputManager.
     */
    public void bindData(final BaseActivity activity, ActionItem action)
    {
        this.activity = activity;
        this.action = action;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inflate(activity, R.layout.shop_around, this);
        shopListView = (ListView) findViewById(R.id.shop_around_list);
        searchInput = (EditText) findViewById(R.id.shop_around_search);
        searchIcon = (ImageView) findViewById(R.id.shop_around_search_icon);
        categoryLabel = (TextView) findViewById(R.id.shop_around_category);
        scrollListener = new ListScrollTracker(new AroundListScrollListener(this));
        shopListView.setOnScrollListener(scrollListener);
        shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
        searchInput.setOnClickListener(new SearchBoxClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        ListView categoryList = new ListView(activity);
        categoryList.setAdapter(new CategoryAdapter(this, activity, categories));
        categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
        // The width is 160 dip converted to pixels, and true makes the popup focusable. Because
        // the field is static, each bindData call replaces it.
        categoryPopup = new PopupWindow(categoryList, DensityUtil.dipToPx(activity, 160), LayoutParams.WRAP_CONTENT, true);
        categoryLabel.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                categoryPopup.showAsDropDown(categoryLabel);
            }
        });
        findViewById(R.id.shop_around_map).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The map gets the shops list as it stands at the time of the tap, under "Shops".
                activity.startActivity(new Intent(activity, CListGMapView.class).putExtra("Shops", shops));
            }
        });
        findViewById(R.id.shop_around_shake).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("ShakeShops", true));
            }
        });
        // Loading starts last, on its own thread, after every listener and the popup exist.
        loadTask = new AroundShopsLoadTask(this);
        new Thread(loadTask).start();
    }

    /**
     * Because the popup is static, this returns the one from the most recent bindData.
     */
    public static PopupWindow getCategoryPopup()
    {
        return categoryPopup;
    }

    public static void showMessage(WeShopAroundView view, BaseActivity activity, String message)
    {
        // Shows a message dialog with one button, whose listener is given this view.
        new AlertDialog.Builder(activity).setTitle(2131165224).setMessage(message).setPositiveButton(R.string.weshop_option_ok, new AroundMessageDismissListener(view)).show();
    }

    /** Shows the page just loaded, on the UI thread; the first page brings the categories. */
    public static void notifyLoaded(final WeShopAroundView view)
    {
        // Categories are taken only once, while the list is empty and the stored result succeeded.
        // The runnable reads view.result when it runs, not when it is posted.
        view.handler.post(new Runnable()
        {
            public void run()
            {
                if (view.categories.isEmpty() && view.result.status.success)
                    view.categories.addAll(view.result.categories);
            }
        });
        // Posted after the category step, and the main looper runs posts in order, so the update
        // task sees the categories already added.
        view.handler.post(new AroundShopsUpdateTask(view));
    }

    public static BaseActivity getActivity(WeShopAroundView view)
    {
        return view.activity;
    }

    public static ActionItem getAction(WeShopAroundView view)
    {
        return view.action;
    }

    public static ArrayList<ShopDetailInfo> getShops(WeShopAroundView view)
    {
        return view.shops;
    }

    public static ArrayList<ShopCategory> getCategories(WeShopAroundView view)
    {
        return view.categories;
    }

    public static ShopCategory getCategory(WeShopAroundView view)
    {
        return view.category;
    }

    public static void setCategory(WeShopAroundView view, ShopCategory category)
    {
        view.category = category;
    }

    public static TextView getCategoryLabel(WeShopAroundView view)
    {
        return view.categoryLabel;
    }

    public static String getKeyword(WeShopAroundView view)
    {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword)
    {
        view.keyword = keyword;
    }

    public static int getCurrentPage(WeShopAroundView view)
    {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopAroundView view, int page)
    {
        view.currentPage = page;
    }

    /**
     * Advances one page; nothing here limits it by pageCount.
     */
    public static void incrementPage(WeShopAroundView view)
    {
        view.currentPage++;
    }

    public static int getPageCount(WeShopAroundView view)
    {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int count)
    {
        view.pageCount = count;
    }

    public static int getLastVisibleItem(WeShopAroundView view)
    {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(WeShopAroundView view, int item)
    {
        view.lastVisibleItem = item;
    }

    public static boolean isLoading(WeShopAroundView view)
    {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading)
    {
        view.loading = loading;
    }

    public static void setRefresh(WeShopAroundView view, boolean refresh)
    {
        view.refresh = refresh;
    }

    public static AroundShopList getResult(WeShopAroundView view)
    {
        return view.result;
    }

    public static void setResult(WeShopAroundView view, AroundShopList result)
    {
        view.result = result;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView view)
    {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter)
    {
        view.shopAdapter = adapter;
    }

    public static ListScrollTracker getScrollListener(WeShopAroundView view)
    {
        return view.scrollListener;
    }

    public static ListView getShopListView(WeShopAroundView view)
    {
        return view.shopListView;
    }

    public static EditText getSearchInput(WeShopAroundView view)
    {
        return view.searchInput;
    }

    public static ImageView getSearchIcon(WeShopAroundView view)
    {
        return view.searchIcon;
    }

    public static AroundShopsLoadTask getLoadTask(WeShopAroundView view)
    {
        return view.loadTask;
    }
}
