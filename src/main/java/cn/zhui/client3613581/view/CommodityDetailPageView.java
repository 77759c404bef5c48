/*
 * Holds a commodity's detail page. init inflates the layout and keeps the loaded HtmlPageInfo;
 * when its status succeeded, it passes the HTML to setUI. setUI loads the HTML into the web view
 * on the handler's thread and runs DetailBindTask to fill the other views. The refresh button goes
 * through CommodityDetailUpdater. reloadPage shows the progress dialog and runs the
 * CommodityHtmlLoader on a new thread, and showStatus handles a failed load. The static accessors
 * let outside code read or replace the page, the loading flag and the actions for each button, and
 * look up each child view by id.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A commodity's detail page: its pictures, texts and prices, its buttons, shop, attachment and
 * gallery (bound by DetailBindTask), and its HTML description.
 */
public class CommodityDetailPageView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * init sets it and setPageResult replaces it; setUI's posted task binds whatever value it
     * holds when that task runs.
     */
    private HtmlPageInfo pageResult;
    /**
     * Cleared by setUI's task and by showStatus; only setLoading ever sets it to true.
     */
    private boolean loading;
    private ProgressDialog progressDialog;
    /**
     * Created in init on the calling thread, so posted tasks run on that thread's looper.
     */
    private Handler handler;
    /**
     * One CommodityHtmlLoader, reused by every reloadPage.
     */
    private Runnable loadTask;
    /**
     * These actions, pictures and gallery items are stored only through the static setters; this
     * class itself only holds them.
     */
    private ActionItem mainAction;
    private ActionItem shopAction;
    private ActionItem secondAction;
    private ActionItem attachmentAction;
    private String[] pictures;
    private ArrayList<ImageItem> galleryItems;
    private WebView webView;

    public CommodityDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
        this.activity = activity;
        actionItem = action;
        pageResult = page;
        handler = new Handler();
        // Created in init but shown only by reloadPage.
        progressDialog = LoadingDialog.create(activity);
        loadTask = new CommodityHtmlLoader(this);
        LayoutInflater.from(activity).inflate(R.layout.content_commodity, this);
        webView = (WebView) findViewById(R.id.commodity_webview);
        // One updater serves every tap on the refresh button for the view's lifetime.
        final CommodityDetailUpdater updater = new CommodityDetailUpdater(this);
        findViewById(R.id.commodity_refresh).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                updater.onReload();
            }
        });
        // When the first page failed, the inflated layout stays unbound until a reload succeeds.
        // The detail's html is preferred over the page's html whenever a detail exists.
        if (page.status.success)
            setUI(activity, page.detail == null ? page.html : page.detail.html);
    }

    /** Shows the description and binds the parts; may run on the loading thread. */
    public void setUI(final Activity activity, final String html)
    {
        // Posting lets a loading thread call setUI, since the web view and the views
        // DetailBindTask fills are touched on the handler's thread.
        handler.post(new Runnable()
        {
            public void run()
            {
                loading = false;
                // Base URL and history URL are empty; the markup is read as UTF-8 text/html.
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
                // Uses pageResult.detail as it is when the task runs; when init took page.html
                // because there was no detail, this passes null.
                new DetailBindTask(CommodityDetailPageView.this, pageResult.detail, activity).run();
            }
        });
    }

    /** Offers the actions of a failed load, then Retry (unless the server forbids it) and Cancel. */
    public void showStatus(Activity activity, StatusResult status)
    {
        loading = false;
        progressDialog.dismiss();
        // Holds the server's actions, one item at index actions.size() unless retry is disabled,
        // and a final item. For example, 2 actions give 4 items, or 3 with retry disabled.
        int count = status.actions.size() + (status.retryDisabled ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < status.actions.size(); i++)
            items[i] = status.actions.get(i).title;
        if (!status.retryDisabled)
            items[status.actions.size()] = activity.getString(2131165223);
        // The final slot always takes this string, whatever the count.
        items[count - 1] = activity.getString(2131165225);
        // The listener is given the status and the same items array that the dialog shows.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemChooserListener(this, status, activity, items)).show();
    }

    public static void reloadPage(CommodityDetailPageView view, Activity activity)
    {
        // The dialog is shown before the thread starts, so it is up for the whole load.
        view.progressDialog.show();
        // Each call starts a new thread running the same loadTask instance.
        new Thread(view.loadTask).start();
    }

    /**
     * Static accessors for the private fields, for code outside the class that works with this
     * view.
     */
    public static boolean isLoading(CommodityDetailPageView view) { return view.loading; }
    public static void setLoading(CommodityDetailPageView view, boolean loading) { view.loading = loading; }
    public static HtmlPageInfo getPageResult(CommodityDetailPageView view) { return view.pageResult; }
    public static void setPageResult(CommodityDetailPageView view, HtmlPageInfo page) { view.pageResult = page; }
    public static BaseActivity getHostActivity(CommodityDetailPageView view) { return view.activity; }
    public static ActionItem getActionItem(CommodityDetailPageView view) { return view.actionItem; }
    public static ProgressDialog getProgressDialog(CommodityDetailPageView view) { return view.progressDialog; }
    public static Handler getHandler(CommodityDetailPageView view) { return view.handler; }
    public static Runnable getLoadTask(CommodityDetailPageView view) { return view.loadTask; }
    public static ActionItem getMainAction(CommodityDetailPageView view) { return view.mainAction; }
    public static void setMainAction(CommodityDetailPageView view, ActionItem action) { view.mainAction = action; }
    public static ActionItem getShopAction(CommodityDetailPageView view) { return view.shopAction; }
    public static void setShopAction(CommodityDetailPageView view, ActionItem action) { view.shopAction = action; }
    public static ActionItem getSecondAction(CommodityDetailPageView view) { return view.secondAction; }
    public static void setSecondAction(CommodityDetailPageView view, ActionItem action) { view.secondAction = action; }
    public static ActionItem getAttachmentAction(CommodityDetailPageView view) { return view.attachmentAction; }
    public static void setAttachmentAction(CommodityDetailPageView view, ActionItem action) { view.attachmentAction = action; }
    public static String[] getPictures(CommodityDetailPageView view) { return view.pictures; }
    public static void setPictures(CommodityDetailPageView view, String[] pictures) { view.pictures = pictures; }
    public static ArrayList<ImageItem> getGalleryItems(CommodityDetailPageView view) { return view.galleryItems; }
    public static void setGalleryItems(CommodityDetailPageView view, ArrayList<ImageItem> items) { view.galleryItems = items; }

    /**
     * Each getter looks up its child by id on every call, so it returns null until init has
     * inflated the layout.
     */
    public static ImageView getMainImage(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.commodity_image); }
    public static TextView getTitleText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_title); }
    public static TextView getSubtitleText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_subtitle); }
    public static TextView getPriceText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_price); }
    public static TextView getOriginalPriceText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_original_price); }
    public static TextView getDiscountText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_discount); }
    public static TextView getSalesText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_sales); }
    public static TextView getRemarkText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_remark); }
    public static View getMainButton(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_main_button); }
    public static TextView getMainButtonText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_main_button_text); }
    public static View getSecondButton(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_second_button); }
    public static TextView getSecondButtonText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_second_button_text); }
    public static View getShopLayout(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_shop); }
    public static TextView getShopTitleText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_shop_title); }
    public static TextView getShopDetailText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_shop_detail); }
    public static TextView getShopNoteText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_shop_note); }
    public static View getAttachmentLayout(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_attachment); }
    public static ImageView getAttachmentImage(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.commodity_attachment_image); }
    public static TextView getAttachmentTitleText(CommodityDetailPageView view) { return (TextView) view.findViewById(R.id.commodity_attachment_title); }
    public static ImageView getAttachmentIcon(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.commodity_attachment_icon); }
    public static View getAttachmentClickArea(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_attachment_area); }
    public static View getGalleryLayout(CommodityDetailPageView view) { return view.findViewById(R.id.commodity_gallery_layout); }
    public static GridView getGallery(CommodityDetailPageView view) { return (GridView) view.findViewById(R.id.commodity_gallery); }
    public static ImageView getShareButton(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.commodity_share); }
}
