/*
 * Click handler for the main button. It starts the main action stored on the detail view, read at
 * click time, from the task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class PromoButtonClickListener implements View.OnClickListener {
    private DetailBindTask task;

    PromoButtonClickListener(DetailBindTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        ActionDispatcher.startAction(this.task.activity, CommodityDetailPageView.getMainAction(this.task.view), null);
    }
}
