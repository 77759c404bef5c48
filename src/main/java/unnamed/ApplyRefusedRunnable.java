/*
 * Runs on the UI handler when FetchStatusRunnable gets a refusal. It tells the user with a short
 * toast, replaces the status text, and marks the data holder's state as loaded. It also stores the
 * reply's fallback action when the reply has one.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * posted on the handler: toast apply_failed, status apply_filled, state marked loaded
 */
final class ApplyRefusedRunnable implements Runnable {
    private ApiResult result;
    /**
     * The runnable that posted this one; its view field gives the activity, the status text and
     * the data holder.
     */
    private FetchStatusRunnable fetcher;

    ApplyRefusedRunnable(FetchStatusRunnable fetcher, ApiResult result) {
        this.fetcher = fetcher;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.fetcher.view), WeShopDetailPageView.getActivity(this.fetcher.view).getResources().getString(R.string.apply_failed), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(this.fetcher.view).setText(R.string.apply_filled);
        // Setting loaded makes ApplyClickListener start ShopApplyRunnable on the next tap instead
        // of asking for the status again.
        WeShopDetailPageView.getDataHolder(this.fetcher.view).state.loaded = true;
        // a result without a fallback item keeps the one already stored
        if(this.result.fallbackItem != null) {
            WeShopDetailPageView.getDataHolder(this.fetcher.view).state.fallbackItem = this.result.fallbackItem;
        }

    }
}
