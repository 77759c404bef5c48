/*
 * Click handler that opens the order list filtered by type 3 through a new MyOrdersScreenTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Opens the shipped orders (action type 232 with FilterType=3), like FilterZeroClickListener apart from the filter type.
 */
public final class ShippedOrdersClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShippedOrdersClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * Builds a fresh ActionItem on each click, so nothing carries over between clicks; the task is
     * started asynchronously with the view's activity.
     */
    public final void onClick(View clicked) {
        ActionItem action = new ActionItem();
        action.type = 232;
        action.actionParam = "FilterType=3";
        (new MyOrdersScreenTask(WeShopDetailPageView.getActivity(this.view), action, 1, null, null, null)).execute();
    }
}
