package unnamed;

import android.view.View;

/** The first action of an order in the list: runs it. */
final class FirstActionClickListener implements View.OnClickListener
{
    private final OrderListAdapter adapter;
    private final OrderGroup order;

    FirstActionClickListener(OrderListAdapter adapter, OrderGroup order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view)
    {
        ActionDispatcher.startAction(adapter.activity, (ActionItem) order.actions.get(0), null);
    }
}
