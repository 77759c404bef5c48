/*
 * Clears the cart view's params, then starts SubmitOrderRunnable with this runnable on a new
 * thread.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * Sends the cart's order off the UI thread, with this submit's notes and coupons only.
 */
final class SubmitCartRunnable implements Runnable
{
    final SubmitOrderClickListener clickListener;

    SubmitCartRunnable(SubmitOrderClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void run()
    {
        // Runs on the calling thread before the new thread exists, so the submit never sees
        // earlier params.
        WeShopOrderCartView.clearParams(clickListener.cartView);
        new Thread(new SubmitOrderRunnable(this)).start();
    }
}
