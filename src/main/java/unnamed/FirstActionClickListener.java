/*
 * Click listener with two modes, set by the constructor that made it. With an order, it runs that
 * order's first action from the adapter's activity. With initTask, it moves the web view back one
 * page.
 */
package unnamed;

import android.view.View;

/**
 * The first action button: in the HTML shell's toolbar it goes back a page; in the order list it
 * runs the order's first action.
 */
final class FirstActionClickListener implements View.OnClickListener
{
    private HtmlModeInitTask initTask;
    private OrderListAdapter adapter;
    private OrderGroup order;

    FirstActionClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    FirstActionClickListener(OrderListAdapter adapter, OrderGroup order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    public final void onClick(View v)
    {
        // The order is tested first, and its action list must hold at least one entry. In toolbar
        // mode a click does nothing when there is no page to go back to.
        if (order != null)
            ActionDispatcher.startAction(adapter.activity, (ActionItem) order.actions.get(0), null);
        else if (initTask != null && initTask.popupTask.activity.webView.canGoBack())
            initTask.popupTask.activity.webView.goBack();
    }
}
