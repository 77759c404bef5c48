/*
 * Shows HTML content pages in a web view. init reads the display settings, wires the toolbar and
 * passes the first page to showPage, which appends the page's HTML to webcontent (starting over on
 * page 1) or loads its original address instead. nextPage and refresh run the loadContent task on
 * a new thread after setting CurrentPage and Refresh. getHtml wraps webcontent with the chosen
 * text size, night colours and picture setting. historyback and historyforward are two stacks:
 * back moves the top of one to the other and shows the new top, and forward does the reverse.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.Stack;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * An article or content page: its HTML pages shown one after another in a web view, with its own
 * back and forward history, a toolbar (back, forward, refresh, share, next page) and a menu of
 * display settings kept in the "htmlshow" preferences.
 */
public class ContentShowView extends LinearLayout
{
    public BaseActivity context;
    public ActionItem ai;
    public HtmlPageInfo contentshowInfo;
    /**
     * Holds the "htmlshow" preferences read here: txtSize, ShowImg, NoOptimize and NightMode.
     */
    public SharedPreferences p;
    public Handler mHandler;
    /**
     * One loader shared by nextPage and refresh; each run gets its own thread.
     */
    public final Runnable loadContent = new ContentShowViewLoadContentTask(this);
    public ProgressDialog progressDialog;
    public Dialog dialog;
    public WebView webView;
    public View toolbar;
    public ImageView forward;
    public View goback;
    public View menu;
    public View next;
    public Menu mMenu;
    /**
     * The top of historyback is the entry on screen; forward moves entries back from
     * historyforward.
     */
    public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public final Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
    /**
     * The HTML of every page appended so far; it is reset only when a page numbered 1 or lower
     * arrives.
     */
    public StringBuilder webcontent = new StringBuilder();
    /**
     * nextPage raises it before loading, and showPage then takes the number the loaded page
     * reports.
     */
    public int CurrentPage = 1;
    public boolean loading;
    public boolean NightMode;
    public boolean IsOrgURL;
    public String url = "";
    public String NavID = "";
    /**
     * refresh sets it to "1", and nothing in this class sets it back.
     */
    public String Refresh = "0";
    /**
     * Non-empty when the page has an original address, which is then loaded as a web page instead
     * of webcontent.
     */
    public String OrgURL = "";
    public String webUrl;
    public int screenwidth;
    public int screenHeight;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public float x1;
    public float x2;

    public ContentShowView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
        context = activity;
        ai = action;
        url = action.sourceId;
        p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = p.getBoolean("NightMode", false);
        mHandler = new Handler();
        progressDialog = LoadingDialog.create(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Screen width less 40 pixels; for example, a 1080-pixel screen gives 1040.
        screenwidth = metrics.widthPixels - 40;
        screenHeight = metrics.heightPixels;
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.content_webview);
        toolbar = findViewById(R.id.content_toolbar);
        forward = (ImageView) findViewById(R.id.content_forward);
        goback = findViewById(R.id.content_goback);
        menu = findViewById(R.id.content_menu);
        next = findViewById(R.id.content_next);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnTouchListener(new WebTouchListener(this, action));
        webView.setWebViewClient(new ContentWebViewClient(this, page));
        webView.setDownloadListener(new DownloadStartListener(this));
        findViewById(R.id.content_back).setOnClickListener(new BackButtonListener(this));
        forward.setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, action, page.share));
        goback.setOnTouchListener(new ContentShowViewTouchListener(this));
        next.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                nextPage();
            }
        });
        menu.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showMenu();
            }
        });
        // showPage reads the page from this field, so the field must be set first.
        contentshowInfo = page;
        showPage();
    }

    /** Adds the page just loaded to the content and shows it. */
    public void showPage()
    {
        HtmlPageInfo page = contentshowInfo;
        CurrentPage = page.currentPage;
        // Page 1 or lower starts the content over, while later pages are appended; page 3 arriving
        // after pages 1 and 2 adds to their HTML.
        if (CurrentPage <= 1)
            webcontent = new StringBuilder();
        webcontent.append(page.html);
        OrgURL = page.orgUrl;
        webUrl = page.webUrl;
        // The next button shows only while pages remain: page 2 of 3 shows it, and page 3 of 3
        // hides it.
        next.setVisibility(page.currentPage < page.pageCount ? View.VISIBLE : View.GONE);
        if (!OrgURL.equals(""))
            webView.loadUrl(OrgURL);
        else
        {
            // A data entry is pushed only when the stack is empty or its top is a web address, so
            // appended pages share one history entry.
            if (historyback.isEmpty() || !historyback.peek().isData)
                historyback.push(new HistoryItem("", true, true));
            new ContentShowViewLoadDataTask(this).run();
        }
        // Runs after either branch, however the page was shown.
        new ContentShowViewConfirmAction(this).onRefresh();
    }

    /** The content in a page, with the text size, night mode and pictures setting applied. */
    public String getHtml()
    {
        int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Stored style ids map to sizes: Small gives 14px, Medium gives 18px and anything else
        // gives 22px; an unset value counts as Small.
        String fontSize = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        String style = "font-size:" + fontSize + ";" + (NightMode ? "background:#000000;color:#cccccc;" : "");
        String body = webcontent.toString();
        // ShowImg 0 adds an inline display:none to every "<img " tag; the default of 1 keeps
        // pictures visible.
        if (p.getInt("ShowImg", 1) == 0)
            body = body.replace("<img ", "<img style=\"display:none\" ");
        return "<html><head><meta charset=\"utf-8\"></head><body style=\"" + style + "\">" + body + "</body></html>";
    }

    public void nextPage()
    {
        CurrentPage++;
        // The dialog is shown before the thread starts, so it is up while the next page loads.
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Fetches the content again from page 1, asking the server for a fresh copy; a web page only reloads. */
    public void refresh()
    {
        // A page with an original address is reloaded by ContentShowViewReloadAction instead, and
        // Refresh is left unchanged.
        if (!OrgURL.equals(""))
        {
            new ContentShowViewReloadAction(this).onReload();
            return;
        }
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    public void back()
    {
        // Needs at least two entries in historyback: one to move to the forward stack and one left
        // to show.
        historyforward.push(historyback.pop());
        show(historyback.peek());
    }

    public void forward()
    {
        // With nothing ahead, forward does nothing.
        if (historyforward.isEmpty())
            return;
        historyback.push(historyforward.pop());
        show(historyback.peek());
    }

    private void show(HistoryItem item)
    {
        // Records whether the entry shown is a web address rather than the built content.
        IsOrgURL = !item.isData;
        if (item.isData)
            new ContentShowViewLoadDataTask(this).run();
        else
            webView.loadUrl(item.url);
    }

    /**
     * Offers the server's actions for a failed load, then Retry (unless the server forbids it)
     * and Cancel.
     */
    public void GetActionDialog(Context context, StatusResult status)
    {
        // Counts the server's actions plus the fixed items: 3 actions give 5 items, or 4 with
        // retry disabled, and the last slot always takes the closing string.
        int count = status.actions.size() + (status.retryDisabled ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < status.actions.size(); i++)
            items[i] = status.actions.get(i).title;
        if (!status.retryDisabled)
            items[status.actions.size()] = context.getString(2131165223);
        items[count - 1] = context.getString(2131165225);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(status.message).setItems(items, new ContentShowViewItemClickListener(this, status, context, items));
        // The dialog is shown through mHandler, so this method can be called from the loading
        // thread.
        mHandler.post(new ContentShowViewShowDialogTask(this, builder));
    }

    /** Fills the menu: for a web page only opening it in a browser, else the display settings. */
    public void reloadMenu(boolean isWebPage)
    {
        // mMenu must be set before this runs; the menu is rebuilt from empty on every call.
        mMenu.clear();
        // The browser item depends only on webUrl, for web pages and content alike.
        if (webUrl != null)
            mMenu.add(0, 1, 0, R.string.content_open_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
        if (!isWebPage)
        {
            // Each label reflects the current setting; for example, ShowImg 0 gives
            // R.string.showImg.
            mMenu.add(0, 2, 0, p.getInt("ShowImg", 1) == 0 ? R.string.showImg : R.string.notShowImg).setOnMenuItemClickListener(new ShowImageMenuListener(this));
            mMenu.add(0, 3, 0, p.getInt("NoOptimize", 0) == 0 ? R.string.ageminimizeclosed : R.string.ageminimizeopened).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
            mMenu.add(0, 4, 0, p.getBoolean("NightMode", false) ? R.string.night : R.string.day).setOnMenuItemClickListener(new NightModeMenuListener(this));
            mMenu.add(0, 5, 0, R.string.changefontsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        }
        // The closing item is always last, with item id 6.
        mMenu.add(0, 6, 0, R.string.content_close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    private void showMenu()
    {
        // A new popup on every tap, anchored at the menu button and filled by
        // ContentShowMenuHelper.
        PopupMenu popup = new PopupMenu(context, menu);
        new ContentShowMenuHelper(this).applyMenu(popup.getMenu());
        popup.show();
    }
}
