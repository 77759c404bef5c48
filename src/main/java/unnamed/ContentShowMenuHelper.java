/*
 * Gives a content view its options menu and asks the view to rebuild it.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3613581.view.ContentShowView;

public class ContentShowMenuHelper {

	/** 内容显示视图 */
	public final ContentShowView contentView;

	public ContentShowMenuHelper(ContentShowView view) {
		contentView = view;
	}

	/**
	 * 依据内容视图配置菜单
	 */
	public void applyMenu(Menu menu) {
		contentView.mMenu = menu;
		// The flag is true when OrgURL is not the empty string.
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}

}
