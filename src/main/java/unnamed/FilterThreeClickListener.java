package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * action type 232 like FilterZeroClickListener, differing only in FilterType=3
 */
public final class FilterThreeClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FilterThreeClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        ActionItem action = new ActionItem();
        action.type = 232;
        action.actionParam = "FilterType=3";
        (new MyOrdersScreenTask(WeShopDetailPageView.getActivity(this.view), action, 1, null, null, null)).execute();
    }
}
