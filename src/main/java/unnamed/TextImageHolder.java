/*
 * The title, subtitle and image views of one row, all left null by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a text and picture row.
 */
final class TextImageHolder
{
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;

    TextImageHolder(TextImageAdapter adapter)
    {
    }
}
