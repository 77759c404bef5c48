/*
 * Applies a posted comment on the UI thread. It hides the keyboard, empties and unfocuses the
 * input, and resets the input's background. It then puts the returned comment at the top of the
 * list.
 */
package unnamed;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {
    private CommentPostResult result;
    private CommentSender sender;

    CommentSendSuccessTask(CommentSender commentSender, CommentPostResult searchEntry) {
        this.sender = commentSender;
        this.result = searchEntry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeShopCommentListView.getInputMethodManager(this.sender.listView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sender.listView).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.sender.listView).setText("");
        WeShopCommentListView.getCommentInput(this.sender.listView).setBackgroundResource(R.drawable.weshop_comment_edit_bg);
        WeShopCommentListView.getCommentInput(this.sender.listView).clearFocus();
        // Index 0 puts the new comment first, and the adapter is refreshed right after so that its
        // row appears.
        WeShopCommentListView.getComments(this.sender.listView).add(0, this.result.comment);
        WeShopCommentListView.getCommentAdapter(this.sender.listView).notifyDataSetChanged();
    }
}
