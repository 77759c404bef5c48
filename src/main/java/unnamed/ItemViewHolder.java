package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of a row of the user's own entries, with the listener of its delete button.
 */
final class ItemViewHolder
{
    TextView title;
    TextView summary;
    Button delete;
    CListDeleteListener listener;
}
