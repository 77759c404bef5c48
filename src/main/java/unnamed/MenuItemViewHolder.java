/*
 * Plain holder for a menu entry's icon and label views; its constructor does nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a menu entry.
 */
final class MenuItemViewHolder
{
    ImageView icon;
    TextView label;

    MenuItemViewHolder(MenuItemAdapter adapter)
    {
    }
}
