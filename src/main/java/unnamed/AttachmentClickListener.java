/*
 * Click handler that DetailBindTask sets on the attachment click area. It starts the attachment
 * action stored on the detail view, using the task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class AttachmentClickListener implements View.OnClickListener {
    private DetailBindTask task;

    AttachmentClickListener(DetailBindTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        ActionDispatcher.startAction(this.task.activity, CommodityDetailPageView.getAttachmentAction(this.task.view), null);
    }
}
