package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * The second action of an order: in the list it is confirmed first (OrderConfirmListener), in the
 * order's detail it runs at once.
 */
final class SecondActionClickListener implements View.OnClickListener
{
    OrderListAdapter adapter;
    OrderGroup order;
    private ShopOrderDetailAdapter detailAdapter;
    private OrderItem item;

    SecondActionClickListener(OrderListAdapter adapter, OrderGroup order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    SecondActionClickListener(ShopOrderDetailAdapter adapter, OrderItem item)
    {
        this.detailAdapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        if (item != null)
        {
            ActionDispatcher.startAction(detailAdapter.activity, (ActionItem) item.actions.get(1), null);
            return;
        }
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.common_alert)
                .setMessage(((ActionItem) order.actions.get(1)).title + "?")
                .setPositiveButton(R.string.common_ok, new OrderConfirmListener(this))
                .setNegativeButton(R.string.common_cancel, null).show();
    }
}
