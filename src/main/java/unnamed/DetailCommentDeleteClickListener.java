/*
 * Starts the delete of one comment off the UI thread when its row's button is tapped.
 * DetailCommentDeleteRunnable reaches the adapter and comment through this object.
 */
package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment on the detail page.
 */
public final class DetailCommentDeleteClickListener implements View.OnClickListener
{
    final DetailCommentAdapter adapter;
    final Comment comment;
    final int position;

    public DetailCommentDeleteClickListener(DetailCommentAdapter adapter, Comment comment, int position)
    {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public void onClick(View clicked)
    {
        // Every tap starts a new thread, so repeated taps send repeated delete requests.
        new Thread(new DetailCommentDeleteRunnable(this)).start();
    }
}
