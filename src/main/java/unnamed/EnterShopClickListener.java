/*
 * Tap handler for a shop detail page. When DensityUtil.isOnline reports a connection for the
 * page's activity, it starts the action of the shop in the page's detail info, with no extra.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Dispatches the same shop.action as ShopNameClickListener, and only when checkNetwork
 * returns true.
 */
public final class EnterShopClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public EnterShopClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // No network means no dispatch and no feedback from this listener.
        if (DensityUtil.isOnline(WeShopDetailPageView.getActivity(this.view))) {
            // The action is read at tap time, so it follows whatever detail info the page holds
            // then.
            ActionDispatcher.startAction(
                    WeShopDetailPageView.getActivity(this.view),
                    WeShopDetailPageView.getDetailInfo(this.view).shop.action,
                    null
            );
        }
    }
}
