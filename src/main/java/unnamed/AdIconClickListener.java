/*
 * Handles a click on the loaded ad image. It starts the first action in the load task's item list,
 * cancels the pending timed hide, hides the ad and releases the close latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.PhoneGap;

final class AdIconClickListener implements View.OnClickListener {
	private PhoneGapIconLoadTask task;

	AdIconClickListener(PhoneGapIconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// With an empty item list the click does nothing, and the ad stays until its timer hides
		// it.
		if (task.items.size() > 0) {
			ActionDispatcher.startAction(task.phoneGap, (ActionItem) task.items.get(0), null);
			task.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(task.phoneGap));
			task.phoneGap.adLayout.setVisibility(View.GONE);
			PhoneGap.getCloseLatch().countDown();
		}

	}
}
