/*
 * Opens the shop's page on click by dispatching an action of type 200010 with the shop id as its
 * parameter; shop id 8 gives "&shopId=8".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIdClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200010;
        item.actionParam = "&shopId=" + WeShopDetailPageView.getDetailInfo(this.view).shop.id;
        ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
