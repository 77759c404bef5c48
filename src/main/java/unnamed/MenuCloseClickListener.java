package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.BaseMenuBar;

/**
 * Hides the menu bar on click by calling its hideMenu method.
 */
public final class MenuCloseClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuCloseClickListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	public final void onClick(View view) {
		menuBar.hideMenu();
	}
}
