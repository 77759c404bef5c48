package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

/**
 * Passes button clicks on to ContentShowView.refresh().
 */
public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView ddd;

	public RefreshClickListener(ContentShowView ddd) {
		this.ddd = ddd;
	}

	@Override
	public final void onClick(View arg0) {
		ddd.refresh();
	}
}
