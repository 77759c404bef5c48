package unnamed;

import android.content.Context;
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
        // The Context cast assumes b(view) returns a Context subclass.
        if (DensityUtil.isOnline((Context) WeShopDetailPageView.b(this.view))) {
            ActionDispatcher.startAction(
                    WeShopDetailPageView.b(this.view),
                    WeShopDetailPageView.g(this.view).shop.action,
                    null
            );
        }
    }
}
