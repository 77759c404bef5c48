/*
 * Touch handler that hides the ad view at once and removes the pending delayed hide from the
 * handler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

final class AdTouchListener
    implements android.view.View.OnTouchListener
{

    AdTouchListener(AdPopupTask task)
    {
        this.task = task;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdRunnable(task.activity));
        HtmlModeActivity.getAdView(task.activity).setVisibility(View.GONE);
        // Returning true consumes the touch, so the view gets no further events from it.
        return true;
    }

    private AdPopupTask task;
}
