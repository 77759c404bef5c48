/*
 * Hides the adapter's menu bar, then starts the options activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The menu's options entry (menu type 101): closes the menu and opens the options screen.
 */
final class MenuOptionClickListener implements View.OnClickListener
{
    private final MenuItemAdapter adapter;

    MenuOptionClickListener(MenuItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        adapter.menuBar.hideMenu();
        // The activity is named by a class string, not a class reference, so renaming or moving
        // OptionListActivity breaks this only at run time.
        adapter.activity.startActivity(new Intent().setClassName(adapter.activity, "cn.zhui.client3613581.OptionListActivity"));
    }
}
