/*
 * Runs on the page's handler after the server refuses a comment. It reaches the page view through
 * holder.listener.view and shows the message, changing nothing else.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Forwards entry.status.message to the view's static helper; entry.status must be non-null.
 */
final class DetailCommentRefusedRunnable implements Runnable {
    private DetailCommentPostRunnable holder;
    private CommentPostResult entry;

    DetailCommentRefusedRunnable(DetailCommentPostRunnable holder, CommentPostResult entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.holder.listener.view, WeShopDetailPageView.getActivity(this.holder.listener.view), this.entry.status.message);
    }
}
