/*
 * Touch listener that reports every touch on a view to the activity without consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;

/**
 * Activity 触摸监听器
 */
public final class ActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;

	public ActivityTouchListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.onUserTouch();
		// Returning false lets the view go on handling the touch as usual.
		return false;
	}
}
