/*
 * Deletes one comment on a worker thread and hands the outcome back to the UI thread. A refused or
 * failed delete posts CommentDeleteFailedRunnable, and a success posts ItemFadeOutRunnable.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentDeleteRunnable implements Runnable {
    /**
     * The click listener that started this delete. Its adapter and comment supply the activity,
     * the owner view and the commentId.
     */
    final CommentDeleteClickListener outer;

    CommentDeleteRunnable(CommentDeleteClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            // deleteComment is called off the UI thread. Both outcomes are posted back through
            // n(owner).
            StatusResult statusResult = ApiClient.deleteComment(this.outer.adapter.activity, this.outer.comment.commentId);
            if (!statusResult.success) {
                WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new CommentDeleteFailedRunnable(this, statusResult));
            } else {
                // On success the row fades out first; the item is removed only in FadeOutListener.
                WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new ItemFadeOutRunnable(this));
            }
        } catch (Exception e) {
            // Exceptions are printed and shown as a refused delete is; the row stays visible.
            e.printStackTrace();
            // The failure runnable takes a StatusResult, so the exception's message is wrapped in
            // a new one.
            StatusResult failure = new StatusResult();
            failure.message = e.getMessage();
            WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new CommentDeleteFailedRunnable(this, failure));
        }
    }
}
