package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CommodityDetailPageView;

/**
 * Click handler for the secondary button. It starts the secondary action stored on the detail
 * view, read at click time, from the task's activity.
 */
final class SecondPromoClickListener implements View.OnClickListener {
    private DetailBindTask task;

    SecondPromoClickListener(DetailBindTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        ActionDispatcher.startAction(this.task.activity, CommodityDetailPageView.getSecondAction(this.task.view), null);
    }
}
