/*
 * Shows the server's failure message from a rejected cart request as a short toast.
 * AddToCartRunnable posts it to the detail page's handler, so the toast is made on that handler's
 * thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
    private CartAddResponse response;
    private AddToCartRunnable task;

    AddToCartFailRunnable(AddToCartRunnable task, CartAddResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.listener.view), this.response.result.message, Toast.LENGTH_SHORT).show();
    }
}
