/*
 * Click handler that delegates to the content view's refresh(), holding nothing beyond the view
 * reference.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentShowView;

	public RefreshClickListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		contentShowView.refresh();
	}
}
