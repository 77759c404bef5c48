/*
 * Shows a person's detail HTML in a WebView and lets the user load it again on a background
 * thread. init inflates the layout, wires the refresh button through PersonDetailReloadCallback
 * and shows the page it was given. reload shows the progress dialog and runs the loader Runnable
 * on a new thread. showDetail posts the HTML to the handler, and showStatus clears the loading
 * flag and offers the failure's choices. The static accessors expose the fields these helpers
 * share.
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
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A person's detail page: the server's HTML about the person, loaded again by PersonDetailLoader
 * on refresh.
 */
public class PersonDetailPageView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem moduleInfo;
    private HtmlPageInfo detailResult;
    /**
     * Set through setLoading; showStatus always clears it.
     */
    private boolean loading;
    private Handler handler;
    private ProgressDialog progressDialog;
    private Runnable loader;
    private WebView webView;

    public PersonDetailPageView(Context context)
    {
        super(context);
    }

    /**
     * Must run before showDetail, reload or showStatus, because they use the handler, web view,
     * loader and dialog set here.
     */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
        this.activity = activity;
        moduleInfo = action;
        detailResult = page;
        // Created here, so the handler is bound to the looper of the thread that calls init;
        // showDetail relies on it to get back to that thread.
        handler = new Handler();
        progressDialog = LoadingDialog.create(activity);
        loader = new PersonDetailLoader(this);
        LayoutInflater.from(activity).inflate(R.layout.content_detail, this);
        webView = (WebView) findViewById(R.id.detail_webview);
        final PersonDetailReloadCallback reload = new PersonDetailReloadCallback(this);
        findViewById(R.id.detail_refresh).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                reload.onReload();
            }
        });
        // The first page shown is the one passed in, with no load.
        showDetail(this, activity, page.html);
    }

    /** Shows the person's HTML and hands the result to the screen; may run on the loader's thread. */
    public static void showDetail(final PersonDetailPageView view, Activity activity, final String content)
    {
        view.handler.post(new Runnable()
        {
            public void run()
            {
                view.webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
                // After the HTML is loaded, the refresh callback runs in the same posted task.
                new PersonDetailRefreshCallback(view).onRefresh();
            }
        });
    }

    /** Offers the actions of a failed load, then Retry (unless the server forbids it) and Cancel. */
    public void showStatus(Activity activity, final StatusResult status)
    {
        loading = false;
        progressDialog.dismiss();
        // One slot per action, then Retry unless it is disabled, then Cancel last; with 2 actions
        // and retry allowed, count is 4, Retry is index 2 and Cancel is index 3.
        int count = status.actions.size() + (status.retryDisabled ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < status.actions.size(); i++)
            items[i] = status.actions.get(i).title;
        if (!status.retryDisabled)
            items[status.actions.size()] = activity.getString(2131165223);
        items[count - 1] = activity.getString(2131165225);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new android.content.DialogInterface.OnClickListener()
        {
            public void onClick(android.content.DialogInterface dialog, int which)
            {
                // Indices below actions.size() start that action, and the next index means Retry
                // only when it was added. Cancel, the last index, does nothing beyond the dialog
                // closing.
                if (which < status.actions.size())
                    ActionDispatcher.startAction(PersonDetailPageView.this.activity, status.actions.get(which), null);
                else if (which == status.actions.size() && !status.retryDisabled)
                    reload(PersonDetailPageView.this, PersonDetailPageView.this.activity);
            }
        }).show();
    }

    public static void reload(PersonDetailPageView view, Activity activity)
    {
        view.progressDialog.show();
        // Each reload starts a fresh thread that runs the same loader Runnable created in init.
        new Thread(view.loader).start();
    }

    public static boolean isLoading(PersonDetailPageView view) { return view.loading; }
    public static void setLoading(PersonDetailPageView view, boolean loading) { view.loading = loading; }
    public static HtmlPageInfo getDetailResult(PersonDetailPageView view) { return view.detailResult; }
    public static void setDetailResult(PersonDetailPageView view, HtmlPageInfo result) { view.detailResult = result; }
    public static BaseActivity getActivity(PersonDetailPageView view) { return view.activity; }
    public static ActionItem getModuleInfo(PersonDetailPageView view) { return view.moduleInfo; }
    public static Handler getHandler(PersonDetailPageView view) { return view.handler; }
    public static ProgressDialog getProgressDialog(PersonDetailPageView view) { return view.progressDialog; }
    public static Runnable getLoader(PersonDetailPageView view) { return view.loader; }
}
