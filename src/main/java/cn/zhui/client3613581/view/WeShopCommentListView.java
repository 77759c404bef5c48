/*
 * Drives a paged comment list whose loading, sending and drawing live in helper runnables and
 * listeners, which reach this view's state through the static accessors below. Network work runs
 * on new threads, and results reach the screen by posting to the main-looper handler. Paging state
 * is shared: currentPage and refresh are set before a load starts, loading blocks a second
 * scroll-triggered load, and refresh tells the display step to replace the list rather than append
 * to it. bindData must run once before anything else, since it inflates the layout and fills every
 * view field the accessors return.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The comments of an item (action 222) or of a shop (220): paged, refreshed, filtered to one's
 * own, with sending, replying, approving (items) and deleting one's own. The one-letter accessors
 * are the same fields under the names that the other half of the callers use.
 */
public class WeShopCommentListView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem action;
    private String baseUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private CommentListView listView;
    private CommentListAdapter adapter;
    private ListScrollTracker config;
    /**
     * Loaded comments, shared with the helper code through getComments.
     */
    private final ArrayList comments = new ArrayList();
    private CommentPage result;
    /**
     * 1-based number of the page to load; the scroll listener increments it and refreshComments
     * puts it back to 1.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * True while a page request is out; written through setLoading and checked by the scroll
     * listener so one scroll does not start two loads.
     */
    private boolean loading;
    private boolean refresh;
    /**
     * Whether only one's own comments are listed, read and written through isSelfOnly and
     * setSelfOnly.
     */
    private boolean selfOnly;
    private EditText input;
    private ImageView filterImage;
    /**
     * Name, comment id and user id of the comment being replied to, set and read through the
     * accessors below.
     */
    private String replyName;
    private long replyCommentId;
    private long replyUserId;

    public WeShopCommentListView(Context context)
    {
        super(context);
    }

    public void bindData(BaseActivity activity, ActionItem action)
    {
        this.activity = activity;
        this.action = action;
        inflate(activity, R.layout.shop_comment_list, this);
        // Type 222 picks the item endpoint and any other type the shop endpoint; the query is
        // "?Type=" and the type, then actionParam appended as is, so type 220 gives
        // "/weshop/shop/WsShopComments?Type=220" followed by actionParam.
        baseUrl = (action.type == 222 ? "/weshop/item/WsItemComments" : "/weshop/shop/WsShopComments") + "?Type=" + action.type + action.actionParam;
        // The same URL is stored on the action as its sourceId.
        action.sourceId = baseUrl;
        progressDialog = LoadingDialog.create(activity);
        listView = (CommentListView) findViewById(R.id.shop_comments_list);
        input = (EditText) findViewById(R.id.shop_comments_input);
        filterImage = (ImageView) findViewById(R.id.shop_comments_filter);
        config = new ListScrollTracker(new ScrollListener()
        {
            public void onScroll(int first, int visible, int total)
            {
                // Fires when the last visible row reaches the end: first 10 plus visible 5 against
                // total 15 triggers it. total > 0 keeps an empty list from firing, and loading and
                // lastPage stop a duplicate load or one past the final page.
                if (total > 0 && first + visible >= total && !loading && !listView.lastPage)
                {
                    // The page number goes up before the task runs, and refresh is cleared so the
                    // new page is appended rather than swapped in.
                    currentPage++;
                    refresh = false;
                    new CommentNextPageTask(WeShopCommentListView.this).run();
                }
            }
        });
        listView.setOnScrollListener(config);
        filterImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The dialog is shown on the UI thread before the loader thread starts.
                progressDialog.show();
                new Thread(new CommentListLoader(WeShopCommentListView.this)).start();
            }
        });
        findViewById(R.id.shop_comments_refresh).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                new Thread(new CommentRefreshRunnable(WeShopCommentListView.this)).start();
            }
        });
        findViewById(R.id.shop_comments_send).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                new Thread(new CommentSender(WeShopCommentListView.this)).start();
            }
        });
        // Takes over the activity's result listener, so results delivered to the activity come
        // here while this view is bound.
        activity.resultListener = new CommentListResultListener(this);
        // Posted rather than run, so the first page is requested only after bindData has returned.
        handler.post(new CommentFirstPageTask(this));
    }

    /** Loads the current page, appending it to the list. */
    public static void loadComments(WeShopCommentListView view)
    {
        new Thread(new CommentLoadRunnable(view)).start();
    }

    /** Loads the first page again, replacing the list. */
    public static void refreshComments(WeShopCommentListView view)
    {
        // Both fields are set before the thread starts, since the loading code reads the page
        // number and the display step reads refresh.
        view.currentPage = 1;
        view.refresh = true;
        loadComments(view);
    }

    public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setTitle(2131165224).setMessage(message).setPositiveButton(R.string.weshop_option_ok, new DismissDialogListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopCommentListView view)
    {
        return view.activity;
    }

    public static ActionItem getAction(WeShopCommentListView view)
    {
        return view.action;
    }

    public static String getBaseUrl(WeShopCommentListView view)
    {
        return view.baseUrl;
    }

    public static Handler getUiHandler(WeShopCommentListView view)
    {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopCommentListView view)
    {
        return view.progressDialog;
    }

    public static CommentListView getListView(WeShopCommentListView view)
    {
        return view.listView;
    }

    public static ArrayList getComments(WeShopCommentListView view)
    {
        return view.comments;
    }

    public static CommentListAdapter getCommentAdapter(WeShopCommentListView view)
    {
        return view.adapter;
    }

    public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter)
    {
        view.adapter = adapter;
    }

    public static ListScrollTracker getScrollTracker(WeShopCommentListView view)
    {
        return view.config;
    }

    public static CommentPage getResult(WeShopCommentListView view)
    {
        return view.result;
    }

    public static void setResult(WeShopCommentListView view, CommentPage result)
    {
        view.result = result;
    }

    /** Shows the page just loaded, on the UI thread. */
    public static void showLoadedPage(WeShopCommentListView view)
    {
        // Loading runs off the UI thread, so the change to the list is posted to the main-looper
        // handler.
        view.handler.post(new CommentAppendRunnable(view));
    }

    /** Whether the page being loaded replaces the list. */
    public static boolean isRefreshing(WeShopCommentListView view)
    {
        return view.refresh;
    }

    public static void setLoading(WeShopCommentListView view, boolean loading)
    {
        view.loading = loading;
    }

    public static int getCurrentPage(WeShopCommentListView view)
    {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page)
    {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopCommentListView view)
    {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count)
    {
        view.pageCount = count;
    }

    public static boolean isSelfOnly(WeShopCommentListView view)
    {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly)
    {
        view.selfOnly = selfOnly;
    }

    public static ImageView getFilterImage(WeShopCommentListView view)
    {
        return view.filterImage;
    }

    public static EditText getCommentInput(WeShopCommentListView view)
    {
        return view.input;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view)
    {
        // Looked up from the bound activity on every call, so it needs bindData to have run.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getReplyName(WeShopCommentListView view)
    {
        return view.replyName;
    }

    public static void setReplyName(WeShopCommentListView view, String name)
    {
        view.replyName = name;
    }

    public static long getReplyCommentId(WeShopCommentListView view)
    {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id)
    {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view)
    {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id)
    {
        view.replyUserId = id;
    }
}
