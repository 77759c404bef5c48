/*
 * On every touch of its view, asks the image viewer's control bar to delay hiding. It returns
 * false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：图片浏览器的触摸事件
 * </pre>
 *
 */
public final class ImageViewerTouchListener implements View.OnTouchListener{
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.controlBar.delayHide();
        return false;
    }
}
