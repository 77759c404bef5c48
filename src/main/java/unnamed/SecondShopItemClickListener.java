package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Starts the action of the second item in the shop detail's item list on click; the list needs at
 * least two items, or get(1) throws.
 */
public final class SecondShopItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondShopItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.startAction(
                WeShopDetailPageView.getActivity(this.view),
                WeShopDetailPageView.getDetailInfo(this.view).items.get(1).action,
                null
        );
    }
}
