/*
 * Fades out and hides the ad overlay of the given activity, then releases the close latch that the
 * background ad sequence waits on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3613581.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {
	private PhoneGap phoneGap;

	public AdFadeOutRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f , 0.0f) ;
		animation.setDuration(1000);
		phoneGap.adLayout.startAnimation(animation);
		phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getCloseLatch().countDown();
	}
}
