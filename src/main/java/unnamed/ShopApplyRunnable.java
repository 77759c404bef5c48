/*
 * Fetches the related data for the shop key held in the view's detail info and hands a successful
 * result to ApplyResultRunnable. run blocks on ApiClient.loadRelated, so it belongs on a worker
 * thread.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ShopApplyRunnable implements Runnable {
    /**
     * Package-visible and passed, with this runnable, to ApplyResultRunnable.
     */
    final WeShopDetailPageView view;

    public ShopApplyRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Nothing is posted when the result is not successful, so the view keeps its current
            // state.
            ApiResult result = ApiClient.loadRelated(this.view.getContext(), WeShopDetailPageView.getDetailInfo(this.view).shop.related.key);
            if (result.status.success) {
                // The result is applied through o(view).post, not on this thread.
                WeShopDetailPageView.getHandler(this.view).post(new ApplyResultRunnable(this, result));
            }
        } catch (Exception e) {
            // Exceptions are only printed; the caller gets no error.
            e.printStackTrace();
        }
    }
}
