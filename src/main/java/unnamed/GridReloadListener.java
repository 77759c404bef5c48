/*
 * Forwards a reload callback to the grid view's static reload method and does no work of its own.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGridImgTxtView;

public final class GridReloadListener implements ReloadCallback {
	private CListGridImgTxtView view;

	public GridReloadListener(CListGridImgTxtView clistgridimgtxtview) {
		view = clistgridimgtxtview;
	}

	@Override
	public final void onReload() {
		CListGridImgTxtView.reload(view);
	}
}
