/*
 * Shows the server's message for a refused comment on the UI thread. CommentSender posts it.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentSendFailureTask implements Runnable {
    private CommentPostResult result;
    private CommentSender sender;

    CommentSendFailureTask(CommentSender commentSender, CommentPostResult searchEntry) {
        this.sender = commentSender;
        this.result = searchEntry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads the message from the stored result's status, and takes the view from the sender.
        WeShopCommentListView.showMessage(this.sender.listView, WeShopCommentListView.getActivity(this.sender.listView), this.result.status.message);
    }
}
