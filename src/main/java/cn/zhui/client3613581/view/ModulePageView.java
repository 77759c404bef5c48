/*
 * Shows a module page either as blocks laid out in a ScrollView or as HTML in a WebView. The two
 * are stacked, with the web view hidden at first. bindPage takes a page that is already loaded and
 * shows it at once through ModulePageContentUpdater. load stores the module id and args and calls
 * reload, which shows the dialog and runs the shared ModulePageLoader on a new thread. Results
 * come back through showContent, which posts the updater to the main looper, or through
 * showStatus. activity and progressDialog are set only by bindPage or load, so one of them must
 * run before reload.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.ModulePageLayout;
import unnamed.*;

/**
 * A module page: the blocks that the server sends for a module, or its html in a web view. It is
 * given a loaded page (bindPage), or loads one itself (load), with retry on a load error.
 */
public class ModulePageView extends LinearLayout
{
    private BaseActivity activity;
    private int moduleKey;
    /**
     * The loader's arguments; bindPage builds them by joining actionParam and sourceId, so "a" and
     * "b" give "ab".
     */
    private String moduleArgs = "";
    /**
     * Null until bindPage or setModuleInfo sets it.
     */
    private ModulePage moduleInfo;
    private boolean loading;
    private final ScrollView contentLayout;
    private final ModulePageLayout layoutBuilder;
    private final WebView webView;
    /**
     * A main-looper handler, so posts from the loader's thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    /**
     * One loader for the view's lifetime; each reload runs it on a fresh thread.
     */
    private final ModulePageLoader loader = new ModulePageLoader(this);
    /**
     * Optional; refreshLayout skips it while it is null.
     */
    private BaseMenuBar menuBar;

    public ModulePageView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        contentLayout = new ScrollView(context);
        layoutBuilder = new ModulePageLayout(context);
        contentLayout.addView(layoutBuilder);
        webView = new WebView(context);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new DownloadConfirmListener(this));
        // Hidden at first, so the block layout shows until something makes the web view visible.
        webView.setVisibility(GONE);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a page that has been loaded already; a reload asks for the action's module again. */
    public void bindPage(BaseActivity activity, ActionItem action, ModulePage page)
    {
        this.activity = activity;
        moduleKey = action.moduleId;
        moduleArgs = action.actionParam + action.sourceId;
        moduleInfo = page;
        progressDialog = LoadingDialog.create(activity);
        // Runs on the calling thread, unlike showContent, which posts the same updater.
        new ModulePageContentUpdater(this).run();
    }

    /** Loads the module with the query args behind a loading dialog, then shows it. */
    public void load(BaseActivity activity, int moduleId, String args)
    {
        this.activity = activity;
        moduleKey = moduleId;
        moduleArgs = args;
        progressDialog = LoadingDialog.create(activity);
        reload(this);
    }

    /** The slide menu that shows the page's menu actions once it is shown. */
    public void setMenuBar(BaseMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    /** The page as loaded last, null before. */
    public ModulePage getPage()
    {
        return moduleInfo;
    }

    /**
     * A failed load: the server's message, with the actions it offers and Retry unless the server
     * asks for none (ModuleStatusChoiceListener).
     */
    public void showStatus(Activity activity, StatusResult result)
    {
        setLoading(this, false);
        progressDialog.dismiss();
        // One item per server action, plus one unless retry is disabled. For example, 2 actions
        // give 3 items, or 2 with retry disabled; with no actions and retry disabled, the list is
        // empty.
        CharSequence[] items = new CharSequence[result.actions.size() + (result.retryDisabled ? 0 : 1)];
        for (int i = 0; i < result.actions.size(); i++)
            items[i] = result.actions.get(i).title;
        if (!result.retryDisabled)
            items[items.length - 1] = activity.getString(2131165223);
        new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModuleStatusChoiceListener(this, result, activity, items)).show();
    }

    public static ModulePageLoader getLoader(ModulePageView view)
    {
        return view.loader;
    }

    public static void reload(ModulePageView view)
    {
        // The dialog is shown before the thread starts, so it stays up while the loader runs.
        view.progressDialog.show();
        new Thread(view.loader).start();
    }

    public static void refreshLayout(ModulePageView view)
    {
        // With a menu bar set, moduleInfo must not be null here; the key is passed as text, so 12
        // becomes "12".
        if (view.menuBar != null)
            view.menuBar.setItems(view.activity, view.moduleInfo.menu, String.valueOf(view.moduleKey));
        // Asks for a new layout pass for the blocks and redraws this view once the page content
        // has changed.
        view.layoutBuilder.requestLayout();
        view.invalidate();
    }

    /** Shows the loaded page, from the loader's thread. */
    public static void showContent(ModulePageView view)
    {
        view.handler.post(new ModulePageContentUpdater(view));
    }

    public static ModulePage getModuleInfo(ModulePageView view)
    {
        return view.moduleInfo;
    }

    public static void setModuleInfo(ModulePageView view, ModulePage page)
    {
        view.moduleInfo = page;
    }

    public static int getModuleKey(ModulePageView view)
    {
        return view.moduleKey;
    }

    public static String getModuleArgs(ModulePageView view)
    {
        return view.moduleArgs;
    }

    public static View getContentLayout(ModulePageView view)
    {
        return view.contentLayout;
    }

    public static WebView getWebView(ModulePageView view)
    {
        return view.webView;
    }

    public static BaseActivity getActivity(ModulePageView view)
    {
        return view.activity;
    }

    public static ModulePageLayout getLayoutBuilder(ModulePageView view)
    {
        return view.layoutBuilder;
    }

    public static boolean isLoading(ModulePageView view)
    {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static Handler getHandler(ModulePageView view)
    {
        return view.handler;
    }

    /**
     * Returns the same handler as getHandler.
     */
    public static Handler getErrorHandler(ModulePageView view)
    {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view)
    {
        return view.progressDialog;
    }
}
