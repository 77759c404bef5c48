/*
 * Passes web page load progress to the image viewer activity's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：图片浏览器显示进度条
 * </pre>
 */
public final class ImageViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100 and the window progress runs 0 to 10000, so 45 becomes 4500.
        activity.setProgress(newProgress * 100);
    }
}
