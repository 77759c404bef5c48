/*
 * Shows the message of an exception raised while loading comments, on the UI thread, through the
 * comment list view's message display.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentErrorRunnable implements Runnable {
    private CommentLoadRunnable outer;
    private Exception error;

    CommentErrorRunnable(CommentLoadRunnable outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.outer.view, WeShopCommentListView.getActivity(this.outer.view), this.error.getMessage());
    }
}
