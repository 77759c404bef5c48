/*
 * Chrome client for InnerWebView that extends MyWebChromeClient and passes it the wrapped client.
 * The file choosers store the page's upload callback on the web view, then start a chooser for a
 * result from the web view's activity with request code 1. Alerts and geolocation prompts use
 * dialogs built on MyApplication.currentContext, so a current context must be set when a page
 * triggers them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.MyWebChromeClient;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.InnerWebView;

/**
 * Chrome client that sends file picks through the host activity and shows JS alerts and
 * geolocation prompts as dialogs on MyApplication.currentContext.
 */
public final class InnerWebChromeClient extends MyWebChromeClient {
  /**
   * Holds the pending upload callback and the activity that starts the choosers.
   */
  private final InnerWebView webView;

	public InnerWebChromeClient(InnerWebView webView,
			WebChromeClient wClient) {
		super(wClient);
		this.webView = webView;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The callback is stored on the web view before the chooser opens. The picker is always
		// limited to images, whatever acceptType or capture say.
		webView.mUploadMessage = uploadMsg;
		// ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the pick to content that can be opened
		// as a stream.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// The result comes back to that activity's onActivityResult with request code 1.
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context
				.getString(R.string.filechoosertitle)), 1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		// Same as the three-argument form: the callback is stored first, and only images are
		// offered.
		webView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context
				.getString(R.string.filechoosertitle)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// Unlike the other overloads, this one opens a chooser only when no callback is already
		// pending, and it accepts any file type.
		if (webView.mUploadMessage == null) {
			// The callback is stored before the chooser starts, so a second call made while this
			// one is pending fails the null check and is ignored.
			webView.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			// This chooser's title comes from the download string, not from filechoosertitle.
			webView.context.startActivityForResult(Intent.createChooser(intent, webView.context
					.getString(R.string.download)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// The dialog is shown on the current context rather than on the view's own context.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.suggest)
				.setMessage(message).setNegativeButton(R.string.ok,
						new JsAlertNegativeListener(this));
		// Cancelable, so the back key also closes the dialog; either way it only dismisses, since
		// the JS result is answered below.
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JS result is answered at once, so the page's alert() returns before the user closes
		// the dialog. Returning true keeps WebView from showing its own alert.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// The dialog cannot be cancelled, so the callback is answered only through Yes or No. The
		// false third argument means the choice is not retained.
		new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.suggest)
				.setMessage(origin)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Grants this origin for this prompt only.
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Denies this origin, again without keeping the choice.
						callback.invoke(origin, false, false);
					}
				})
				.setCancelable(false).show();
		// show returns at once, so the superclass gets the same callback before the user has
		// answered.
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
