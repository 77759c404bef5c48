/*
 * Each click starts a new thread running CommentDeleteRunnable, which gets this listener and
 * through it the adapter, the comment and its row position.
 */
package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment in the comment list.
 */
public final class CommentDeleteClickListener implements View.OnClickListener
{
    final Comment comment;
    final int position;
    final CommentListAdapter adapter;

    public CommentDeleteClickListener(CommentListAdapter adapter, Comment comment, int position)
    {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public void onClick(View clicked)
    {
        new Thread(new CommentDeleteRunnable(this)).start();
    }
}
