/*
 * Plain holder for a row's label and icon views; it has no logic.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row.
 */
final class OptionItemHolder
{
    TextView label;
    ImageView icon;

    OptionItemHolder(OptionListAdapter adapter)
    {
    }
}
