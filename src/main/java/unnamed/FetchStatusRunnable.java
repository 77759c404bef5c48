/*
 * Queries the server with the action parameter stored in the detail page's state. When the
 * returned status reports success, it posts ApplyRefusedRunnable with the result to the page's
 * handler. Any exception is only logged.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class FetchStatusRunnable implements Runnable {
    final WeShopDetailPageView view;

    public FetchStatusRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            ApiResult result = ApiClient.query(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDataHolder(this.view).state.actionItem.actionParam);
            if(result.status.success) {
                WeShopDetailPageView.getHandler(this.view).post(new ApplyRefusedRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
