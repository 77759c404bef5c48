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
		// CLEAR_TOP with SINGLE_TOP returns to an existing main instance and finishes the
		// activities above it.
		intent.setFlags(0x4000000);
		intent.addFlags(0x20000000);
		adapter.activity.startActivity(intent);
	}
}
