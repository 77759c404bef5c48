package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods line in an order's detail. */
final class ItemViewHolder
{
    ImageView productLogo;
    TextView preSaleTitle;
    TextView productCount;
    TextView productName;
    TextView storeName;
    TextView productPrice;
    TextView firstAction;
    TextView secondAction;

    ItemViewHolder(ShopOrderDetailAdapter adapter)
    {
    }
}
