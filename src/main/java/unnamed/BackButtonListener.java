/*
 * Back-button click handler: when the content view's history holds more than one entry it steps
 * back, otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	private ContentShowView contentShowView;

	public BackButtonListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		if (this.contentShowView.historyback.size() > 1) {
			this.contentShowView.back();
		} else {
			contentShowView.context.finish();
		}
	}
}
