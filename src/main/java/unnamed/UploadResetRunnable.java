/*
 * Runs on the evaluation view's handler after a failed upload and returns the entry to progress 0
 * and deletable 1, so the grid shows it with its delete button again.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable {
    private PicUploadTask task;

    UploadResetRunnable(PicUploadTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.position).deletable = 1;
        WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
    }
}
