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
        WeShopCommentListView.p(this.adapter.owner).setBackgroundResource(2130837580);
        WeShopCommentListView.p(this.adapter.owner).requestFocus();
        // The prefix is "@" + userName + ":", for example "@amy:".
        WeShopCommentListView.a(this.adapter.owner, "@" + this.comment.userName + ":");
        WeShopCommentListView.p(this.adapter.owner).setText(WeShopCommentListView.o(this.adapter.owner));
        // The cursor goes to userName.length() + 2, just after the colon; for "@amy:" that is 5.
        WeShopCommentListView.p(this.adapter.owner).setSelection(this.comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.p(this.adapter.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.p(this.adapter.owner), 0);
        // replyId and id are read from the list at position, not from the captured comment.
        WeShopCommentListView.b(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).replyId);
        WeShopCommentListView.a(this.adapter.owner, ((Comment) this.adapter.comments.get(this.position)).commentId);
    }
}
