/*
 * Click listener that opens the full image viewer for the dialog's source id, passed as the
 * SourceID extra. It then finishes the dialog activity so the dialog leaves the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ImageViewDialogActivity;
import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：打开图片浏览器的监听器
 * </pre>
 *
 */
public final class OpenImageViewerListener implements View.OnClickListener{
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
