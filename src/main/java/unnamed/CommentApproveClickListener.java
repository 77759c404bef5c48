/*
 * Holds the adapter, the comment and the row holder, which ApprovalRunnable reads through this
 * listener. Each tap that passes DensityUtil.isOnline shows the comment list's progress dialog and
 * starts one new thread, so repeated taps start repeated approvals.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentApproveClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Comment comment;
    final CommentListHolder holder;

    CommentApproveClickListener(CommentListAdapter adapter, Comment comment, CommentListHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The dialog and the approval thread, which closes it, start only when checkNetwork
        // returns true.
        if (DensityUtil.isOnline(this.adapter.activity)) {
            WeShopCommentListView.getProgressDialog(this.adapter.owner).show();
            new Thread(new ApprovalRunnable(this)).start();
        }
    }
}
