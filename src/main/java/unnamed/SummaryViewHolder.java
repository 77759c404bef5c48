/*
 * Holds the TextViews of an order summary row; the constructor ignores its adapter and leaves
 * every field null.
 */
package unnamed;

import android.widget.TextView;

/** The views of an order's summary line. */
final class SummaryViewHolder
{
    TextView orderDate;
    TextView orderSn;
    TextView paymentType;
    TextView productCount;
    TextView totalPrice;

    SummaryViewHolder(ShopOrderDetailAdapter adapter)
    {
    }
}
