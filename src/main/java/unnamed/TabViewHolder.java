/*
 * The text and icon views of one tab; the constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery's tab.
 */
final class TabViewHolder
{
    TextView text;
    ImageView icon;

    TabViewHolder(GalleryTextAdapter adapter)
    {
    }
}
