/*
 * WebViewClient for an in-app WebView: it reports load errors and finished pages to the view's
 * handler as runnables, records visited URLs on the view's historyback stack, cancels loads on SSL
 * errors, and routes link clicks through ApiClient.resolveUrl to decide whether the WebView loads
 * them itself.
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

import cn.zhui.client3613581.view.InnerWebView;

import java.util.Iterator;
import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
  final InnerWebView webView;

  public InnerWebViewClient(InnerWebView w) {
    this.webView = w;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode,
      String description, String failingUrl) {
    webView.mHandler.post(new WebErrorRunnable(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler,
      SslError error) {
    // Cancelling refuses the page on any certificate problem, so the load does not proceed.
    handler.cancel();
  }

  // 加载了页面都会触发此事件
  @Override
  public final void doUpdateVisitedHistory(WebView view, String url,
      boolean isReload) {
    // Jump.aspx hops on the app's own server are not pushed to historyback. The server prefix is
    // UrlConfig.getServerUrl with an empty path.
    if (!(url.indexOf("Jump.aspx?") >= 0
        && url.startsWith(UrlConfig.getServerUrl(view.getContext(), "")))) {
      webView.historyback.push(new HistoryItem(url, false, true));
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    // Network image loading is re-enabled once the page finishes.
    view.getSettings().setBlockNetworkImage(false);
    webView.OrgTitle = view.getTitle();
    // A null title is stored as an empty string, so readers of OrgTitle never see null from this
    // path.
    if (webView.OrgTitle == null) {
      webView.OrgTitle = "";
    }
    webView.mHandler.post(new PageFinishedRunnable(this));
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  /**
   * 通过url进行页面内跳转的意图分发
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    UrlActionResult result = ApiClient.resolveUrl(webView.context, url);
    // For this redirect host the URL is handed to the first matching activity of one specific
    // package, if installed; returning false lets the WebView load it as well.
    if (url.startsWith("http://redirect.simba.taobao.com")) {

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      List infos = webView.context.getPackageManager()
          .queryIntentActivities(intent, 0);
      Iterator iter = infos.iterator();
      while (iter.hasNext()) {
        ResolveInfo resolveInfo = (ResolveInfo) iter.next();
        android.content.pm.ActivityInfo activityInfo = resolveInfo.activityInfo;
        String packageName = activityInfo.packageName;
        if (packageName.equals("com.taobao.taobao")) {
          intent.setPackage(activityInfo.packageName);
          webView.context.startActivity(intent);
          break;
        }
      }
      return false;
    } else {
      // Returning false lets the WebView load the URL; true stops it. An action group value must
      // be numeric, e.g. "12" becomes "actionitems:12", or parseInt throws.
      if (result.loadInWebView) {
        super.shouldOverrideUrlLoading(view, url);
        return false;
      } else if (result.type == UrlActionType.ACTIONGROUP) {
        ApiClient.resolveUrl(webView.context, "actionitems:" + Integer.parseInt(result.value));
        return true;
      }
      return true;
    }
  }
}
