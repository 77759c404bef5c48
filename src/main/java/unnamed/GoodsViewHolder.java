/*
 * Holder of one goods cell's four views; the constructor stores neither of its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a gallery's goods cell.
 */
final class GoodsViewHolder
{
    ImageView image;
    TextView name;
    TextView price;
    TextView originalPrice;

    GoodsViewHolder(BannerAdapter adapter, byte unused)
    {
    }
}
