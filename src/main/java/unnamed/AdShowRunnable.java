/*
 * Runs on the activity's handler to colour and show the ad view. It then schedules the activity's
 * hide runnable after showDuration milliseconds.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

final class AdShowRunnable
    implements Runnable
{

    AdShowRunnable(AdPopupTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        HtmlModeActivity.getAdView(task.activity).setBackgroundColor(task.activity.adConfig.backgroundColor);
        HtmlModeActivity.getAdView(task.activity).setVisibility(View.VISIBLE);
        task.activity.handler.postDelayed(HtmlModeActivity.getHideAdRunnable(task.activity), task.activity.adConfig.showDuration);
    }

    private AdPopupTask task;
}
