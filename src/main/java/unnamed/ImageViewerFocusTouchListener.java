/*
 * Touch listener that delays hiding the image viewer's control bar on every touch event. On press
 * and release it gives the touched view focus if the view lacks it. It returns false so the view
 * still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：图片浏览器的触屏事件
 * </pre>
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener{
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.controlBar.delayHide();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        return false;
    }
}
