/*
 * Menu handler that toggles the ShowImg setting in the "htmlshow" preferences, retitles the item
 * and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ShowImageMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = contentShowView.context.getSharedPreferences("htmlshow",
				BaseActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The default is 1, so the first click stores 0 and sets the showImg title; the next
		// stores 1 again.
		int ShowImg = (sp.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", ShowImg);
		editor.commit();
		if (ShowImg == 0) {
			item.setTitle(contentShowView.context.getString(R.string.showImg));
		} else {
			item.setTitle(contentShowView.context.getString(R.string.notShowImg));
		}
		contentShowView.CurrentPage = 1;
		new Thread(contentShowView.loadContent).start();
		return false;
	}
}
