/*
 * Decides whether HtmlModeActivity shows its popup ad, waits for the ad latch, and then posts
 * HtmlModeInitTask on the activity's handler. It does that last step whatever happened before. An
 * ad is considered only when adConfig exists and the popup interval since the stored
 * LastAdvPopupDate has passed. Types 0 and 1 then start IconLoadTask. In every other path this
 * method counts the latch down itself. AdShowRunnable is posted and the date saved only if the
 * icon was loaded. await() blocks the calling thread with no timeout.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import cn.zhui.client3613581.HtmlModeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupTask
    implements Runnable
{

    public AdPopupTask(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        HtmlModeActivity.setPrefs(activity, new PrefsWriter(activity.getSharedPreferences("login", Context.MODE_PRIVATE)));
        try
        {
            if (activity.adConfig != null)
            {
                if (activity.adConfig.closeOnTouch)
                    HtmlModeActivity.getAdView(activity).setOnTouchListener(new AdTouchListener(this));
                // The default "1900-01-01 00:00:00" applies when no ad has ever been shown, so the
                // first check always passes the interval.
                Date due = dateFormat.parse(HtmlModeActivity.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Minutes become milliseconds: an interval of 30 adds 1,800,000 ms to the stored
                // time.
                due.setTime(due.getTime() + activity.adConfig.intervalMinutes * 1000 * 60);
                // show the ad only once the popup interval has passed
                if (due.before(now))
                {
                    switch (activity.adConfig.adType)
                    {
                    case 0:
                    case 1:
                        (new IconLoadTask(activity, activity, (ImageView)activity.findViewById(2131362001), activity.adConfig.actions)).execute(new String[] {
                            activity.adConfig.imageUrl
                        });
                        break;

                    default:
                        // Ad types other than 0 and 1 load nothing, so the latch is released here
                        // to keep await() from blocking.
                        HtmlModeActivity.getAdLatch().countDown();
                        break;
                    }
                } else
                {
                    HtmlModeActivity.getAdLatch().countDown();
                }
            } else
            {
                HtmlModeActivity.getAdLatch().countDown();
            }
            HtmlModeActivity.getAdLatch().await();
            if (HtmlModeActivity.isIconLoaded(activity))
            {
                activity.handler.post(new AdShowRunnable(this));
                // Saves the time captured when run() began, not the time the ad became visible.
                HtmlModeActivity.getPrefs(activity).put("LastAdvPopupDate", dateFormat.format(now));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Placed outside the try, so initialization is posted even after an exception.
        activity.handler.post(new HtmlModeInitTask(this));
    }

    final HtmlModeActivity activity;
}
