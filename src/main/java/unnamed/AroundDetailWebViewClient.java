/*
 * Drives the web page in the around-shop detail view. When a page finishes, it lets network images
 * load and syncs cookies. It toasts load errors through the view's UI handler and cancels every
 * SSL error. Each clicked link is first passed to ApiClient.resolveUrl, and the result decides
 * whether the WebView loads the link itself or the app takes it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3613581.view.WeShopAroundDetailView;

import java.util.Iterator;

public final class AroundDetailWebViewClient extends WebViewClient {
    /**
     * Package-private so that ErrorToastTask can reach the detail view's activity.
     */
    final WeShopAroundDetailView detailView;

    public AroundDetailWebViewClient(WeShopAroundDetailView weShopAroundDetailView) {
        this.detailView = weShopAroundDetailView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        // Lets images load now that the page is done, in case image loading was blocked while the
        // page loaded.
        webView.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        WeShopAroundDetailView.getUiHandler(this.detailView).post(new ErrorToastTask(this, description));
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(8)
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops the load for any certificate error, so no such error is ever let
        // through.
        sslErrorHandler.cancel();
    }

    /**
     * Returning false lets the WebView load the URL itself, and returning true keeps it from
     * loading.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // resolveUrl runs for every URL, including the redirect case below, before any branch is
        // chosen.
        UrlActionResult action = ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(this.detailView), url);
        // Open these links in the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            // Checks each activity that can view the URI and stops at the first one whose package
            // matches. If none matches, nothing is started.
            Iterator<ResolveInfo> it = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ResolveInfo next = it.next();
                if (next.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(next.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
                    break;
                }
            }
            // Returns false even when an app was started, so the WebView also loads the redirect
            // link.
            return false;
        } else if (action.loadInWebView) {
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        } else if (action.type == UrlActionType.ACTIONGROUP) {
            ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + Integer.parseInt(action.value));
            return true;
        } else {
            // Any other action is left to the resolveUrl call above, and the WebView does not load
            // the link.
            return true;
        }
    }
}
