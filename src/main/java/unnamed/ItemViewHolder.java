/*
 * Holder shared by two row layouts, so each row fills only its own group of fields: the
 * order-detail goods fields, or the title, summary and delete-button group. Neither constructor
 * stores its argument.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row: a goods line in an order's detail, or a row of the user's own entries with
 * the listener of its delete button.
 */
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

    TextView title;
    TextView summary;
    Button delete;
    CListDeleteListener listener;

    ItemViewHolder()
    {
    }

    ItemViewHolder(ShopOrderDetailAdapter adapter)
    {
    }
}
