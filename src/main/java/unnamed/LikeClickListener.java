package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment in the comment list.
 */
public final class LikeClickListener implements View.OnClickListener
{
    final Comment a;
    final int b;
    final CommentListAdapter c;

    public LikeClickListener(CommentListAdapter adapter, Comment comment, int position)
    {
        this.c = adapter;
        this.a = comment;
        this.b = position;
    }

    public void onClick(View clicked)
    {
        new Thread(new LikeApprovalRunnable(this)).start();
    }
}
