/*
 * Carries the CommentLoadRunnable that created it, so that when run it can reach that runnable's
 * view and report the status of the view's stored result.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentLoadRefusedRunnable implements Runnable {
    /**
     * Only its view field is read.
     */
    private CommentLoadRunnable outer;

    CommentLoadRefusedRunnable(CommentLoadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Shows the failed load's status message through n(view)'s queue, from the last result in
        // t(view).
        WeShopCommentListView.showMessage(this.outer.view, WeShopCommentListView.getActivity(this.outer.view), WeShopCommentListView.getResult(this.outer.view).status.message);
    }
}
