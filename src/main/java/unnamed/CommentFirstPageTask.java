/*
 * A Runnable that calls the static WeShopCommentListView.loadComments for the view passed to the
 * constructor. Running it twice simply makes the call twice.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

/**
 * Its only work is to run loadComments on the held view; it keeps no other state.
 */
public final class CommentFirstPageTask implements Runnable {
    private WeShopCommentListView listView;

    public CommentFirstPageTask(WeShopCommentListView weShopCommentListView) {
        this.listView = weShopCommentListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeShopCommentListView.loadComments(this.listView);
    }
}
