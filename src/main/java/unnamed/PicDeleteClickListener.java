/*
 * Removes the picture at a fixed index from EvaluationPicAdapter's items and redraws the list.
 */
package unnamed;

import android.view.View;

/** Takes a picture out of a review. */
final class PicDeleteClickListener implements View.OnClickListener
{
    private final EvaluationPicAdapter adapter;
    /**
     * The index the row had when the listener was made. For pictures [a, b, c] and position 1, a
     * tap leaves [a, c], and later pictures move down by one.
     */
    private final int position;

    PicDeleteClickListener(EvaluationPicAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
    }
}
