/*
 * WebViewClient for the content view. It routes link clicks through ApiClient.resolveUrl, keeps
 * the view's own back and forward stacks in step with visited pages, posts load errors to the
 * view's handler and sets the forward button icon once a page finishes. shouldOverrideUrlLoading
 * sets the view's IsOrgURL flag. doUpdateVisitedHistory later reads that flag to decide whether a
 * page goes on the back stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    private ActionHolder loader;
    final ContentShowView view;

    public ContentWebViewClient(ContentShowView view, ActionHolder holder) {
        this.view = view;
        this.loader = holder;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load.
        handler.cancel();
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The error description is handed to a runnable on the view's handler and is not shown
        // here.
        this.view.mHandler.post(new ErrorMessageRunnable(this, description));
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Any navigation that is not a reload clears the forward stack. The URL is pushed only
        // when the last resolved link was meant for the web view, and it is skipped only when it
        // both contains Jump.aspx? and starts with the server URL.
        if (!isReload) {
            this.view.historyforward.clear();
            if (this.view.IsOrgURL) {
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlConfig.getServerUrl(webView.getContext(), ""))) {
                    this.view.historyback.push(new HistoryItem(url, false, true));
                }
            }
        }
    }

    public final void onPageFinished(WebView webView, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // One drawable is used when more than one entry is on the view's forward stack or the
        // WebView can go forward, and another drawable otherwise.
        if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
            this.view.forward.setImageResource(2130837607);
        } else {
            this.view.forward.setImageResource(2130837608);
        }
        super.onPageFinished(webView, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlActionResult result = ApiClient.resolveUrl(this.view.context, url);
        this.view.IsOrgURL = result.loadInWebView;
        if (result.reload) {
            // An empty url or navId from the resolver keeps the view's current value. Content then
            // reloads on a new thread and a page refresh is posted.
            if (!result.url.equals("")) {
                this.view.url = result.url;
            }
            if (!result.navId.equals("")) {
                this.view.NavID = result.navId;
            }
            new Thread(this.view.loadContent).start();
            this.view.mHandler.post(new ReloadPageRunnable(this));
        } else if (result.type == UrlActionType.ACTION) {
            // The value is an index into the holder's action list, and an index at or past the end
            // is ignored. For example, value "2" with three actions starts the third action.
            if (this.loader.actions.size() > Integer.parseInt(result.value)) {
                ActionDispatcher.startAction(this.view.context, this.loader.actions.get(Integer.parseInt(result.value)), null);
            }
        } else if (result.loadInWebView) {
            // Only this branch lets the WebView load the URL itself by returning false; every
            // other path returns true.
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        } else if (result.type == UrlActionType.ACTIONGROUP) {
            ApiClient.resolveUrl(this.view.context, "actionitems:" + Integer.parseInt(result.value));
            return true;
        }
        return true;
    }
}
