/*
 * Click listener that calls toggle on the image viewer's control bar for any click on its view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：图片浏览器的单击事件
 * </pre>
 *
 */
public final class ImageViewerActionListener implements View.OnClickListener{
    private ImageViewerActivity activity;

    public ImageViewerActionListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.controlBar.toggle();
    }
}
