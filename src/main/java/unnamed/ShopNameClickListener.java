/*
 * Starts the shop's own action from the detail page, but only when DensityUtil.isOnline reports a
 * connection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Dispatches shop.action only when checkNetwork returns true; otherwise the click does nothing
 * here.
 */
public final class ShopNameClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopNameClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The activity and the shop action are both taken from the view at click time. An offline
        // click starts nothing and shows nothing from this class.
        if (DensityUtil.isOnline(WeShopDetailPageView.getActivity(this.view))) {
            ActionDispatcher.startAction(
                    WeShopDetailPageView.getActivity(this.view),
                    WeShopDetailPageView.getDetailInfo(this.view).shop.action,
                    null
            );
        }
    }
}
