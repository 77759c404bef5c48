package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment in the comment list.
 */
public final class CommentDeleteClickListener implements View.OnClickListener
{
    final Comment a;
    final int b;
    final CommentListAdapter c;

    public CommentDeleteClickListener(CommentListAdapter adapter, Comment comment, int position)
    {
        this.c = adapter;
        this.a = comment;
        this.b = position;
    }

    public void onClick(View clicked)
    {
        new Thread(new CommentDeleteRunnable(this)).start();
    }
}
