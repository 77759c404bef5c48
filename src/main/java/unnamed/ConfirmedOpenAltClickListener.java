package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Dispatches the same shop.action as ConfirmedOpenClickListener, and only when checkNetwork
 * returns true.
 */
public final class ConfirmedOpenAltClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ConfirmedOpenAltClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // No network means no dispatch and no feedback from this listener.
        if (DensityUtil.isOnline((Context) WeShopDetailPageView.b(this.view))) {
            ActionDispatcher.startAction(
                    WeShopDetailPageView.b(this.view),
                    WeShopDetailPageView.g(this.view).shop.action,
                    null
            );
        }
    }
}
