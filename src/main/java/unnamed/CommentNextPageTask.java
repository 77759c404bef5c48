/*
 * Holds one comment list view and calls the static WeShopCommentListView.loadComments for it on
 * each run. The task carries no page number, so which page loads depends only on the view's own
 * state.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

/**
 * Same as a reload: run() calls loadComments on the held view and nothing more.
 */
public final class CommentNextPageTask implements Runnable {
    private WeShopCommentListView listView;

    public CommentNextPageTask(WeShopCommentListView weShopCommentListView) {
        this.listView = weShopCommentListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeShopCommentListView.loadComments(this.listView);
    }
}
