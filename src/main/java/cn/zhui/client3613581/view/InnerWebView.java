/*
 * Embeds a web view with JavaScript and geolocation enabled. Its client, chrome client and
 * download listener are the Inner* helpers, each given this view. back treats the top of
 * historyback as the current page.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.*;

/**
 * A web page inside the app (action type 10, its address in sourceId): links go through
 * InnerWebViewClient, downloads are asked for, file inputs open a chooser and location requests
 * a prompt.
 */
public class InnerWebView extends WebView
{
    public Activity context;
    /**
     * Created with the view, so it posts to the looper of the constructing thread.
     */
    public Handler mHandler = new Handler();
    public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public String OrgTitle = "";
    /** The page's pending file input, answered with the chosen file. */
    public ValueCallback mUploadMessage;

    public InnerWebView(Activity context)
    {
        super(context);
        this.context = context;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setGeolocationEnabled(true);
        setWebViewClient(new InnerWebViewClient(this));
        // A plain WebChromeClient is passed to InnerWebChromeClient along with this view.
        setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        setDownloadListener(new InnerWebDownloadListener(this));
    }

    /** Goes back to the page before the current one; false when there is none. */
    public boolean back()
    {
        // Needs the current entry and one before it.
        if (historyback.size() < 2)
            return false;
        historyback.pop();
        // The current and previous entries both leave the stack; with A, B and C in the stack,
        // this loads B and leaves only A.
        loadUrl(historyback.pop().url);
        return true;
    }
}
