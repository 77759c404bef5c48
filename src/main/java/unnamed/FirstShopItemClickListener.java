/*
 * Starts the action of the first item in the shop detail's item list on click; the list needs at
 * least one item, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class FirstShopItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstShopItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.startAction(
                WeShopDetailPageView.getActivity(this.view),
                WeShopDetailPageView.getDetailInfo(this.view).items.get(0).action,
                null
        );
    }
}
