/*
 * Opens the URL passed under the "url" extra of the activity's launching intent through
 * PhoneGap.openUrl; AdRunnable posts it as the last step.
 */
package unnamed;

import cn.zhui.client3613581.PhoneGap;

final class AdLoadUrlRunnable implements Runnable {
	private AdRunnable parent;

	AdLoadUrlRunnable(AdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		PhoneGap.openUrl(parent.phoneGap, parent.phoneGap.getIntent().getStringExtra("url"));
	}
}
