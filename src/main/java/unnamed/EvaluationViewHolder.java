/*
 * Holder of four views that its creator fills in; the constructor ignores the adapter it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture in a review. */
final class EvaluationViewHolder
{
    ImageView picView;
    TextView percentText;
    View progressMask;
    ImageView deleteButton;

    EvaluationViewHolder(EvaluationPicAdapter adapter)
    {
    }
}
