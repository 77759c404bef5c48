/*
 * Carries a failed delete's StatusResult back to the screen: run passes the comment list owner,
 * the activity and the status message to WeShopCommentListView.showMessage.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentDeleteFailedRunnable implements Runnable {
    /**
     * The delete runnable; its outer field leads to the adapter and so to the owner and the
     * activity.
     */
    private CommentDeleteRunnable outer;
    /**
     * The failed status; only its message is shown.
     */
    private StatusResult result;

    CommentDeleteFailedRunnable(CommentDeleteRunnable outer, StatusResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the message from the failed delete through the owner's static helper.
        WeShopCommentListView.showMessage(this.outer.outer.adapter.owner, this.outer.outer.adapter.activity, this.result.message);
    }
}
