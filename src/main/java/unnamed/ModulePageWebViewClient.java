package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * Loads and manipulates a module page view html into the web view.
 * 
 */
public final class ModulePageWebViewClient extends WebViewClient {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a module page web view.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageWebViewClient(ModulePageView aModulePageView) {
		super();
		modulePageView = aModulePageView;
	}
	
	/**
	 * Logs the start of a page load.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
	}

	/**
	 * Refuses to load pages whose SSL certificate is invalid.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// cancel() stops the load and there is no proceed path, so a page with any certificate
		// error is never shown.
		handler.cancel();
	}
	
	/**
	 * When the web view page is finished, enable images and show the web view to the user.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Image loading is turned back on only after the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		// For HTML modules this is where the loading flag set by ModulePageLoader is cleared;
		// ModulePageContentUpdater clears it only for native layouts.
		ModulePageView.setLoading(modulePageView, false);
		// Writes the page's cookies to storage.
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Mail, map and phone links are handed to other apps; other URLs are loaded in the web view
	 * or handled by the app, depending on how the app resolves them.
	 * 
	 * @param view the web view we load the page into
	 * @param url the URL to load
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(modulePageView).startActivity(intent);
			return true;
		} else {
			UrlActionResult rs = ApiClient.resolveUrl(ModulePageView.getActivity(modulePageView), url);
			// Returning false lets the WebView load the URL itself.
			if (rs.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			} else if (rs.type==UrlActionType.ACTIONGROUP) {
				ApiClient.resolveUrl(ModulePageView.getActivity(modulePageView), "actionitems:" + Integer.parseInt(rs.value));
			}
			// Every other result returns true, so the WebView stays on the current page.
			return true;
		}
	}

}
