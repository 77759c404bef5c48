/*
 * Row click listener that starts an ImageFetchTask for the image viewer's current source. execute
 * is called with no arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * <pre>
 * 类用途：打开listView中某一项
 * </pre>
 *
 */
final class ItemOpenListener implements View.OnClickListener{
    private ImageListAdapter adapter;

    ItemOpenListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageFetchTask(adapter.activity, ImageViewerActivity.getSource(adapter.activity)).execute();
    }
}
