/*
 * Menu handler that toggles the NoOptimize setting in the "htmlshow" preferences, retitles the
 * item to match and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public NoOptimizeMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = contentShowView.context.getSharedPreferences("htmlshow",
				BaseActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Adding one modulo two flips 0 and 1, with 0 as the default, so the first click stores 1;
		// a stored 3 would also give 0.
		int NoOptimize = (sp.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", NoOptimize);
		editor.commit();
		if (NoOptimize == 0) {
			item.setTitle(contentShowView.context.getString(R.string.ageminimizeclosed));
		} else {
			item.setTitle(contentShowView.context.getString(R.string.ageminimizeopened));
		}
		contentShowView.CurrentPage = 1;
		new Thread(contentShowView.loadContent).start();
		return false;
	}
}
