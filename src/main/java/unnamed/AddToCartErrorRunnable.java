package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private Exception error;
    private AddToCartRunnable task;

    AddToCartErrorRunnable(AddToCartRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    /**
     * shows the message of the exception thrown by the cart request, or its name when it has
     * none, on the UI thread
     */
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.listener.view), this.error.getMessage() != null ? this.error.getMessage() : this.error.toString(), Toast.LENGTH_SHORT).show();
    }
}
