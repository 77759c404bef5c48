/*
 * Menu handler that flips the NightMode flag in the private "htmlshow" preferences, retitles the
 * item, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public NightModeMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = contentShowView.context.getSharedPreferences("htmlshow",
				BaseActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		boolean NightMode = sp.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !NightMode);
		editor.commit();
		// NightMode holds the old value: off before means on now, which sets the night title.
		if (!NightMode) {
			item.setTitle(contentShowView.context.getString(R.string.night));
		} else {
			item.setTitle(contentShowView.context.getString(R.string.day));
		}
		// Page 1 makes the load task start a new webcontent buffer.
		contentShowView.CurrentPage = 1;
		new Thread(contentShowView.loadContent).start();
		return false;
	}
}
