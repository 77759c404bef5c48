/*
 * Touch handler that lets a toolbar view be dragged vertically together with the menu view, and
 * treats a touch released without dragging as a back press. State shared across events lives on
 * the content view: the last raw y, whether scrolling is allowed, and whether the view moved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewTouchListener implements View.OnTouchListener {
	private ContentShowView contentShowView;

	public ContentShowViewTouchListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int y = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentShowView.webviewtool_y = (int) event.getRawY();
			contentShowView.canscroll = true;
			contentShowView.change = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// y is the movement since the last recorded raw y, so both checks below test whether
			// it exceeds 5 pixels: down at 300 then 304 is ignored, 310 moves by 10.
			y = (int) event.getRawY() - contentShowView.webviewtool_y;
			int left = view.getLeft();
			int menuLeft = contentShowView.menu.getLeft();
			int top = view.getTop() + y;
			int right = view.getRight();
			int menuRight = contentShowView.menu.getRight();
			int bottom = y + view.getBottom();
			if ((contentShowView.canscroll)
					&& ((Math.abs(top - view.getTop()) > 5) || (Math
							.abs(bottom - view.getBottom()) > 5))) {
				// Clamping keeps the view between 0 and screenHeight while preserving its height.
				if (top < 0) {
					top = 0;
					bottom = 0 + view.getHeight();
				}
				if (bottom > contentShowView.screenHeight) {
					bottom = contentShowView.screenHeight;
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				contentShowView.menu.layout(menuLeft, top, menuRight, bottom);
				contentShowView.webviewtool_y = (int) event.getRawY();
				contentShowView.change = true;

				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentShowView.change) {
				if (contentShowView.historyback.size() > 1) {
					contentShowView.back();
				} else {
					contentShowView.context.finish();
				}
			}
			contentShowView.canscroll = false;
			break;
		}
		return false;
	}
}
