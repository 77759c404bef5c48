/*
 * Finishes a successful comment load on the UI thread. It closes the progress dialog, sets the
 * filter icon and label, and refreshes the comment adapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopCommentListView;

final class CommentListLoadedUpdater implements Runnable {
    private CommentListLoader parentTask;

    CommentListLoadedUpdater(CommentListLoader commentListLoader) {
        this.parentTask = commentListLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.parentTask.listView).dismiss();
        // The loader has already flipped the flag. True means the user's own comments are now
        // shown and the control offers a switch back to all. False means all comments are shown
        // and it offers the user's own.
        if (WeShopCommentListView.isSelfOnly(this.parentTask.listView)) {
            WeShopCommentListView.getFilterImage(this.parentTask.listView).setImageDrawable(WeShopCommentListView.getActivity(this.parentTask.listView).getResources().getDrawable(R.drawable.weshop_img_comment_filter));
            ((TextView) this.parentTask.listView.findViewById(R.id.shop_comments_filter_word)).setText(R.string.shop_comments_all);
        } else {
            WeShopCommentListView.getFilterImage(this.parentTask.listView).setImageDrawable(WeShopCommentListView.getActivity(this.parentTask.listView).getResources().getDrawable(R.drawable.weshop_img_comment_all));
            ((TextView) this.parentTask.listView.findViewById(R.id.shop_comments_filter_word)).setText(R.string.shop_comments_mine);
        }
        // Posted after the runnable that refills the comment list, so the adapter sees the new
        // rows.
        WeShopCommentListView.getCommentAdapter(this.parentTask.listView).notifyDataSetChanged();
    }
}
