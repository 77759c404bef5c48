/*
 * Returns to the main activity when an image list row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;

/**
 * <pre>
 * 类用途：返回首页点击事件
 * </pre>
 *
 */
final class OpenMainListener implements View.OnClickListener{
    private ImageListAdapter adapter;

    OpenMainListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and finishes the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
