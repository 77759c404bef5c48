/*
 * Updates the detail page after a successful shop application. It shows a success toast, sets the
 * status text to the waiting message and marks the stored state as not loaded. A returned action
 * item replaces the stored one; a null one leaves the old item in place.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

final class ApplyResultRunnable implements Runnable {
    private ApiResult result;
    private ShopApplyRunnable holder;

    ApplyResultRunnable(ShopApplyRunnable holder, ApiResult result) {
        this.holder = holder;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(this.holder.view.getContext(), WeShopDetailPageView.getActivity(this.holder.view).getResources().getString(R.string.apply_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(this.holder.view).setText(R.string.apply_waiting);
        WeShopDetailPageView.getDataHolder(this.holder.view).state.loaded = false;
        if(this.result.actionItem != null) {
            WeShopDetailPageView.getDataHolder(this.holder.view).state.actionItem = this.result.actionItem;
        }

    }
}
