package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture grid cell (module page grids and the goods pictures).
 */
final class ImageViewHolder
{
    ImageView imageView;
    TextView textView;
    /** The same views as ImageGridAdapter2 names them. */
    ImageView image;
    TextView text;

    ImageViewHolder(BaseAdapter adapter, byte unused)
    {
    }
}
