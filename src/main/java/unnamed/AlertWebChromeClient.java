/*
 * Replaces the web view's JavaScript alert with an app dialog on the current activity, showing the
 * message with one dismiss button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.MyWebChromeClient;
import cn.zhui.client3613581.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {

	public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient wrap) {
		super(wrap);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(2131165224)
				.setMessage(message)
				.setNegativeButton(2131165225, new CancelDialogListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling at once lets the script continue without waiting for the dialog; returning
		// true tells the web view the alert was handled.
		result.cancel();
		return true;
	}
}
