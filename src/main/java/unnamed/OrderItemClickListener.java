/*
 * Click handler bound to one order line. A tap starts the line's action from the adapter's
 * activity, and does nothing when the line has no action.
 */
package unnamed;

import android.view.View;

/** Opens the goods of an order line. */
final class OrderItemClickListener implements View.OnClickListener
{
    private final ShopOrderDetailAdapter adapter;
    private final OrderItem item;

    OrderItemClickListener(ShopOrderDetailAdapter adapter, OrderItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        if (item.action != null)
            ActionDispatcher.startAction(adapter.activity, item.action, null);
    }
}
