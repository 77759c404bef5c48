package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.BaseMenuBar;

/**
 * Passes a menu tap to the menu bar's listener through onMenuAction. When no listener is set, the
 * tap does nothing.
 */
final class MenuActionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuActionClickListener(MenuItemAdapter menuitemadapter) {
		adapter = menuitemadapter;
	}

	public final void onClick(View view) {
		if (BaseMenuBar.getMenuListener(adapter.menuBar) != null) {
			BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
		}
	}
}
