/*
 * Plain holder for the icon and title views of one picture viewer menu row; its constructor does
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu row of the picture viewer.
 */
final class ListItemViewHolder
{
    ImageView icon;
    TextView title;

    ListItemViewHolder(ImageListAdapter adapter)
    {
    }
}
