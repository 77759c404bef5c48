/*
 * Closes the menu bar and returns to the main activity. CLEAR_TOP together with SINGLE_TOP removes
 * any activities above an existing main instance and reuses that instance rather than creating a
 * new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;

final class HomeMenuClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	HomeMenuClickListener(MenuItemAdapter menuitemadapter) {
		adapter = menuitemadapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.hideMenu();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
