/*
 * Schedules the activity's hide runnable on its handler, to run after adConfig.showDuration
 * milliseconds, which is the unit postDelayed takes.
 */
package unnamed;

import cn.zhui.client3613581.PhoneGap;

final class AdHideDelayed implements Runnable {
	private AdRunnable parent;

	AdHideDelayed(AdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.phoneGap.handler.postDelayed(PhoneGap.getHideRunnable(parent.phoneGap), parent.phoneGap.adConfig.showDuration);

	}
}
