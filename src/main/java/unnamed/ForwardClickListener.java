/*
 * Click handler that only delegates to the content view's forward(), keeping no state of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentShowView;

	public ForwardClickListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final void onClick(View v) {
		this.contentShowView.forward();
	}
}
