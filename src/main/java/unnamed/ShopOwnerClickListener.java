/*
 * Click handler that builds a type 200009 action whose hpUid comes from the shop's altHomepageUid,
 * then starts it through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Same as ShopKeeperClickListener, but it reads shop.altHomepageUid instead of homepageUid.
 */
public final class ShopOwnerClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopOwnerClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 200009;
        // With altHomepageUid 42 the params become "&hpUid=42".
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailInfo(this.view).shop.altHomepageUid;
        ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.view), item, null);
    }
}
