/*
 * Click handler bound to one OrderGroup. Each tap builds a new WeShopOrderHelper on the adapter's
 * my-order view and hands it the order to show.
 */
package unnamed;

import android.view.View;

/** A tap on an order in the list opens its detail. */
final class OrderClickListener implements View.OnClickListener
{
    private final OrderListAdapter adapter;
    private final OrderGroup order;

    OrderClickListener(OrderListAdapter adapter, OrderGroup order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view)
    {
        new WeShopOrderHelper(adapter.weShopMyOrderView).showOrder(order);
    }
}
