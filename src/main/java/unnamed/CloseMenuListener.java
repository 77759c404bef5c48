/*
 * Menu item handler that closes the activity's options menu and returns false, so the click is not
 * consumed and normal menu handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3613581.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public CloseMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		contentShowView.context.closeOptionsMenu();
		return false;
	}
}
