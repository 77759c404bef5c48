/*
 * On click, builds an action of type 200009 that carries the shop's homepageUid as hpUid and
 * starts it through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Opens a homepage action (type 200009) for shop.homepageUid.
 */
public final class ShopKeeperClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopKeeperClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        // With homepageUid 42 the params become "&hpUid=42".
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailInfo(this.view).shop.homepageUid;
        ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
