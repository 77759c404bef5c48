/*
 * Holder of an image grid cell's picture and caption views; the constructor keeps neither
 * argument.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one picture cell of an image grid.
 */
final class ImageViewHolder
{
    ImageView imageView;
    TextView textView;

    ImageViewHolder(BaseAdapter adapter, byte unused)
    {
    }
}
