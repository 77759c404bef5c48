/*
 * WebViewClient for the image viewer. When a page fails to load, it shows a long toast with the
 * web access tip and the error description. Page completion is left to the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3613581.ImageViewerActivity;
import cn.zhui.client3613581.R;

/**
 * <pre>
 * 类用途：图片浏览器的WebViewClient，加载出错时提示
 * </pre>
 *
 */
public final class ImageViewerWebViewClient extends WebViewClient {

    private ImageViewerActivity activity;

    public ImageViewerWebViewClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.tip_webaccess) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
