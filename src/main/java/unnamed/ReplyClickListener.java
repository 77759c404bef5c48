/*
 * Prepares the comment input for a reply when a row's reply icon is tapped. It highlights and
 * focuses the input, fills it with an "@name:" prefix, puts the cursor after it, opens the soft
 * keyboard and stores the reply target ids on the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private Comment comment;
    private int position;

    ReplyClickListener(CommentListAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopCommentListView.getCommentInput(this.adapter.owner).setBackgroundResource(2130837580);
        WeShopCommentListView.getCommentInput(this.adapter.owner).requestFocus();
        WeShopCommentListView.setReplyName(this.adapter.owner, "@" + this.comment.userName + ":");
        WeShopCommentListView.getCommentInput(this.adapter.owner).setText(WeShopCommentListView.getReplyName(this.adapter.owner));
        // The cursor lands just after '@', the name and ':'; for the name "Ann" the prefix is
        // "@Ann:" and the selection is 3 + 2 = 5, its end.
        WeShopCommentListView.getCommentInput(this.adapter.owner).setSelection(this.comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.owner), 0);
        // Both ids are read from the adapter list at the position captured when the row was bound,
        // while the prefix uses the captured comment.
        WeShopCommentListView.setReplyUserId(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).replyId);
        WeShopCommentListView.setReplyCommentId(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).commentId);
    }
}
