/*
 * Closes the ad of a PhoneGap screen on any touch: it cancels the pending hide, hides the ad
 * layout and releases the close latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.PhoneGap;

final class PhoneGapAdTouchListener implements View.OnTouchListener {
	private AdViewSetup setup;

	PhoneGapAdTouchListener(AdViewSetup setup) {
		this.setup = setup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Drops the hide runnable still queued on the handler, so it won't run again after the ad
		// is closed here.
		setup.parent.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(setup.parent.phoneGap));
		setup.parent.phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getCloseLatch().countDown();
		// Returning true consumes the touch, so no click or later listener sees it.
		return true;
	}
}
