/*
 * Posted by AdRunnable so that PhoneGap.showAd runs for the same activity on the handler's thread.
 */
package unnamed;

import cn.zhui.client3613581.PhoneGap;

final class AdFinishRunnable implements Runnable {
	private AdRunnable parent;

	AdFinishRunnable(AdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		PhoneGap.showAd(parent.phoneGap);
	}
}
