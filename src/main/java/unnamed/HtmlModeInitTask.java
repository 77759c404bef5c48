/*
 * Sets up the HTML-mode activity reached through the ad popup task. It resets the page state,
 * hands the toolbar and its buttons to the activity, and then either wires toolbar listeners or
 * hides the toolbar controls. It then configures the WebView and finally loads the configured
 * start URL. Every listener and client created here receives this task and reaches the activity
 * through popupTask. Because run() finds and changes views, it has to run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3613581.HtmlModeActivity;
import cn.zhui.client3613581.JavascriptInterface;
import cn.zhui.client3613581.R;

final class HtmlModeInitTask implements Runnable {
	final AdPopupTask popupTask;

	/**
	 * html模式初始化
	 */
	HtmlModeInitTask(AdPopupTask task) {
		popupTask = task;
	}

	@Override
	public final void run() {
		// Clears the page text and takes the URL from the config's start URL; that URL is loaded
		// at the end.
		popupTask.activity.pageText = "";
		popupTask.activity.url = popupTask.activity.config.startUrl;
		// Each view found in the layout is handed to the activity through a static setter.
		HtmlModeActivity.setToolbarLayout(popupTask.activity, (LinearLayout) popupTask.activity
				.findViewById(R.id.RelativeLayout3));
		HtmlModeActivity.setLeftButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_left));
		HtmlModeActivity.setRightButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_right));
		HtmlModeActivity.setExitButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_exit));
		HtmlModeActivity.setVeriButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_veri));
		HtmlModeActivity.setWeixinButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_weixin));
		HtmlModeActivity.setHomeButton(popupTask.activity, (ImageView) popupTask.activity
				.findViewById(R.id.btn_home));
		HtmlModeActivity.getHiddenButton(popupTask.activity).setVisibility(View.GONE);
		// With the toolbar shown, its buttons get click, touch and drag listeners. Otherwise the
		// touch buttons and the optional button are hidden, and no toolbar listeners are set.
		if (popupTask.activity.config.showToolbar) {
			HtmlModeActivity.getExitPromptButton(popupTask.activity)
					.setOnClickListener(new ExitPromptClickListener(this));
			HtmlModeActivity.getFirstActionButton(popupTask.activity)
					.setOnClickListener(new FirstActionClickListener(this));
			HtmlModeActivity.getSecondActionButton(popupTask.activity)
					.setOnClickListener(new SecondActionClickListener(this));
			HtmlModeActivity.getExitTouchButton(popupTask.activity).setOnClickListener(
					new ExitTouchClickListener(this));
			// This button gets a touch listener on top of the click listener set just above.
			HtmlModeActivity.getExitTouchButton(popupTask.activity)
					.setOnTouchListener(new HtmlModeTouchListener(this));
			HtmlModeActivity.getTouchButton(popupTask.activity).setOnTouchListener(
					new ToolbarDragListener(this));
		} else {
			HtmlModeActivity.getExitTouchButton(popupTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getTouchButton(popupTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getOptionalButton(popupTask.activity).setVisibility(View.GONE);
		}
		popupTask.activity.webView = (WebView) popupTask.activity
				.findViewById(R.id.htmlmode_webview);
		// JavaScript is on for the pages and for the interface added below. Form data and
		// passwords are not saved, and zoom is turned off.
		popupTask.activity.webView.getSettings().setJavaScriptEnabled(true);
		popupTask.activity.webView.getSettings().setSaveFormData(false);
		popupTask.activity.webView.getSettings().setSavePassword(false);
		popupTask.activity.webView.getSettings().setSupportZoom(false);
		popupTask.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		popupTask.activity.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage are enabled so pages can use local web storage.
		popupTask.activity.webView.getSettings().setDatabaseEnabled(true);
		popupTask.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client wraps a plain WebChromeClient together with this task.
		popupTask.activity.webView.setWebChromeClient(new FileChooserChromeClient(this,
				new WebChromeClient()));
		// Touches on the page go to a listener that also gets this task.
		popupTask.activity.webView
				.setOnTouchListener(new ToolbarFocusTouchListener(this));
		popupTask.activity.webView.setDownloadListener(new HtmlDownloadListener(
				this));
		// Multiple windows are off, while wide viewport and the normal layout algorithm are used.
		popupTask.activity.webView.getSettings().setSupportMultipleWindows(false);
		popupTask.activity.webView.getSettings().setUseWideViewPort(true);
		popupTask.activity.webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		popupTask.activity.webView.getSettings()
				.setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavascriptInterface for the activity to page scripts under the name given
		// here.
		popupTask.activity.webView.addJavascriptInterface(new JavascriptInterface(
				popupTask.activity), "zhuievent");
		popupTask.activity.webView
				.setWebViewClient(new HtmlWebViewClient(this));
		// Network images are blocked before the first load, and nothing in this task turns them
		// back on.
		popupTask.activity.webView.getSettings().setBlockNetworkImage(true);
		/* 页面跳转 */
		popupTask.activity.webView.loadUrl(popupTask.activity.url);
		// Logs the URL being loaded under the debug tag.
		ApiClient.log("ZhuiDebug", popupTask.activity.url);
	}
}
