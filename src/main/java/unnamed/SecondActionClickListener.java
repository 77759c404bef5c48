/*
 * Each constructor fills a different pair of fields, and onClick picks the branch by which one is
 * set, checking in turn the order item, the list order and the HTML shell. The other fields stay
 * null, and the two order branches both use the action at index 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * The second action button: in the HTML shell's toolbar it goes forward a page; an order's second
 * action is confirmed first in the list (OrderConfirmListener) and runs at once in the order's
 * detail.
 */
final class SecondActionClickListener implements View.OnClickListener
{
    private HtmlModeInitTask initTask;
    /**
     * Package-visible so OrderConfirmListener can reach the adapter and order after the user
     * confirms.
     */
    OrderListAdapter adapter;
    OrderGroup order;
    private ShopOrderDetailAdapter detailAdapter;
    private OrderItem item;

    SecondActionClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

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
        // item.actions, and order.actions below, must hold at least two entries, or get(1) throws.
        // The HTML branch goes forward only when the web view has a page ahead; otherwise the tap
        // does nothing.
        if (item != null)
            ActionDispatcher.startAction(detailAdapter.activity, (ActionItem) item.actions.get(1), null);
        else if (order != null)
            new AlertDialog.Builder(adapter.activity).setTitle(R.string.common_alert)
                    .setMessage(((ActionItem) order.actions.get(1)).title + "?")
                    .setPositiveButton(R.string.common_ok, new OrderConfirmListener(this))
                    .setNegativeButton(R.string.common_cancel, null).show();
        else if (initTask != null && initTask.popupTask.activity.webView.canGoForward())
            initTask.popupTask.activity.webView.goForward();
    }
}
