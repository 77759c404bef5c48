/*
 * Holder of three views that its creator fills in; the constructor ignores both of its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery's entry cell.
 */
final class EntryViewHolder
{
    ImageView image;
    TextView title;
    TextView summary;

    EntryViewHolder(BannerAdapter adapter, byte unused)
    {
    }
}
