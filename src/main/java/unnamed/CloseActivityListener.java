/*
 * Click listener that finishes the image viewer activity it was built with, no matter which view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：关闭图片浏览器
 * </pre>
 *
 */
public final class CloseActivityListener implements View.OnClickListener{
    private ImageViewerActivity activity;

    public CloseActivityListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
