/*
 * Starts the action of the third item in the shop detail's item list on click; the list needs at
 * least three items, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ThirdShopItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ThirdShopItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.startAction(
                WeShopDetailPageView.getActivity(this.view),
                WeShopDetailPageView.getDetailInfo(this.view).items.get(2).action,
                null
        );
    }
}
