/*
 * Opens the author's page when the avatar is tapped, by dispatching an action of type 200009 with
 * the user id as its parameter; user 15 gives "&hpUid=15". A user id of 0 or less, or action type
 * 222, does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private Comment comment;

    CommentUserClickListener(CommentListAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if (this.comment.userId > 0L && WeShopCommentListView.getAction(this.adapter.owner).type != 222) {
            ActionItem item = new ActionItem();
            item.type = 200009;
            item.actionParam = "&hpUid=" + this.comment.userId;
            ActionDispatcher.startAction(this.adapter.activity, item, null);
        }
    }
}
