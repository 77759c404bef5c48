/*
 * Click listener for the loaded ad icon. If the task has items, it starts the first item's action,
 * cancels the pending ad-hide runnable and hides the ad view at once. With no items a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
       this.task = task;
    }

    @Override
    public final void onClick(View view) {
        if (task.items.size() > 0) {
            ActionDispatcher.startAction(task.activity, (ActionItem) task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdRunnable(task.activity));
            HtmlModeActivity.getAdView(task.activity).setVisibility(View.GONE);
        }

    }

}
