package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopFinishView;

/**
 * starts the filter list, action type 232, with FilterType=0; the same action as
 * ShippedOrdersClickListener apart from the filter type
 */
public final class FilterZeroClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterZeroClickListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        ActionItem action = new ActionItem();
        action.type = 232;
        action.actionParam = "FilterType=0";
        (new MyOrdersScreenTask(WeShopFinishView.getActivity(this.view), action, 1, null, null, null)).execute();
    }
}
