package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

/**
 * Posted when loading throws, is refused or brings no comments, so the progress dialog is closed
 * on the UI thread.
 */
final class CommentListDismissTask implements Runnable {
    private CommentListLoader parentTask;

    CommentListDismissTask(CommentListLoader commentListLoader) {
        this.parentTask = commentListLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.parentTask.listView).dismiss();
    }
}
