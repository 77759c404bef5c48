/*
 * Runs on the UI thread after the server rejects an approval. It closes the progress dialog, then
 * toasts the status message returned by the server for a short time.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class ApprovalFailureRunnable implements Runnable {
    private ApprovalRunnable outer;
    private StatusResult result;

    ApprovalFailureRunnable(ApprovalRunnable outer, StatusResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.outer.outer.adapter.owner).dismiss();
        Toast.makeText(this.outer.outer.adapter.owner.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
