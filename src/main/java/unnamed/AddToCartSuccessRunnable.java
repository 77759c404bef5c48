/*
 * Runs on the detail page's handler after a successful cart add. It shows the success toast and
 * makes the cart badge visible with the count the server returned. It stores that count in
 * MyApplication.cartCount so it is shared beyond this page, and dismisses the loading dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    private CartAddResponse response;
    private AddToCartRunnable task;

    AddToCartSuccessRunnable(AddToCartRunnable task, CartAddResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.listener.view), WeShopDetailPageView.getActivity(this.task.listener.view).getResources().getString(R.string.add_cart_success), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartBadge(this.task.listener.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getCartBadge(this.task.listener.view).setText("" + this.response.cartCount);
        MyApplication.cartCount = this.response.cartCount;
        WeShopDetailPageView.getLoadingDialog(this.task.listener.view).dismiss();
    }
}
