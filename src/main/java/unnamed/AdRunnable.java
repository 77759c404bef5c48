/*
 * Runs the popup-ad sequence off the UI thread, posting each UI step to the activity's handler and
 * blocking on two latches in between. The ad is set up only when the interval since the stored
 * last-popup time has passed; otherwise the show latch is released at once. If an ad loaded, the
 * timed hide is scheduled and the new popup time is saved. Waiting on the close latch keeps the
 * intent URL from opening until the ad is closed.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3613581.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdRunnable implements Runnable {
	final PhoneGap phoneGap;

	public AdRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;

	}

	@Override
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		PhoneGap.setPrefs(phoneGap, new PrefsWriter(phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE)));
		try {
			// Show the popup ad only when the configured interval has passed since the last one
			if (phoneGap.adConfig != null) {
				// With no stored time, the default lies far in the past, so the first run shows
				// the ad.
				Date lastAdvTime = sdf.parse(PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// The interval is converted to milliseconds: 30 minutes gives 1,800,000 ms, so an
				// ad last shown at 10:00:00 is due again only after 10:30:00.
				lastAdvTime.setTime(lastAdvTime.getTime() + phoneGap.adConfig.intervalMinutes * 1000 * 60);
				if (lastAdvTime.before(now)) {
					phoneGap.handler.post(new AdViewSetup(this));
				}
				else {
					PhoneGap.getShowLatch().countDown();
				}
			}
			else {
				PhoneGap.getShowLatch().countDown();
			}
			PhoneGap.getShowLatch().await();
			if (PhoneGap.isAdLoaded(phoneGap)) {
				phoneGap.handler.post(new AdHideDelayed(this));
				PhoneGap.getPrefs(phoneGap).put("LastAdvPopupDate", sdf.format(now));
			}
			else {
				// No ad loaded means nothing will close it, so the close latch is released here.
				PhoneGap.getCloseLatch().countDown();
			}
			phoneGap.handler.post(new AdFinishRunnable(this));
			PhoneGap.getCloseLatch().await();

			phoneGap.handler.post(new AdLoadUrlRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
