/*
 * Hides the adapter's menu bar first, then starts the entry's ActionItem through ActionDispatcher
 * from the adapter's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a menu entry: closes the menu and runs the entry's action.
 */
final class MenuItemClickListener implements View.OnClickListener
{
    private final MenuItemAdapter adapter;
    private final ActionItem action;

    MenuItemClickListener(MenuItemAdapter adapter, ActionItem action)
    {
        this.adapter = adapter;
        this.action = action;
    }

    public void onClick(View view)
    {
        adapter.menuBar.hideMenu();
        ActionDispatcher.startAction(adapter.activity, action, null);
    }
}
