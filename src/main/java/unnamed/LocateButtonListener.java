package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CListGMapView;

/**
 * On click, posts a locate runnable to the map view's handler, so the toggle runs on that
 * handler's thread.
 */
public final class LocateButtonListener implements View.OnClickListener {
	final CListGMapView view;

	public LocateButtonListener(CListGMapView view1) {
		view = view1;
	}

	public final void onClick(View view1) {
		view.handler.post(new LocateRunnable(this));
	}
}
