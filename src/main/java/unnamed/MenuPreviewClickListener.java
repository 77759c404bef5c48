/*
 * Hides the menu bar, then starts ImageViewerActivity from the adapter's activity with an extra
 * under the key "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ImageViewerActivity;

/**
 * The menu's preview entry (menu type 105): closes the menu and shows the menu's page in the
 * viewer.
 */
final class MenuPreviewClickListener implements View.OnClickListener
{
    private final MenuItemAdapter adapter;

    MenuPreviewClickListener(MenuItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        adapter.menuBar.hideMenu();
        // sourceId is read from the adapter at click time, not when the listener was made.
        adapter.activity.startActivity(new Intent(adapter.activity, ImageViewerActivity.class).putExtra("SourceID", adapter.sourceId));
    }
}
