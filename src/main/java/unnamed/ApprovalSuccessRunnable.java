/*
 * Runs on the UI thread after a successful approval. It closes the progress dialog, adds one to
 * the comment's approval count, writes the new count into the row's reply label and toasts the
 * server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
    private ApprovalRunnable outer;
    private StatusResult result;

    ApprovalSuccessRunnable(ApprovalRunnable outer, StatusResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.outer.outer.adapter.owner).dismiss();
        // The count is stored on the Comment itself, so a later rebind of this row in
        // createItemView shows the same number.
        this.outer.outer.comment.approvals = this.outer.outer.comment.approvals + 1;
        this.outer.outer.holder.replyView.setText(this.outer.outer.adapter.activity.getResources().getString(2131165653) + " " + this.outer.outer.comment.approvals);
        Toast.makeText(this.outer.outer.adapter.owner.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
