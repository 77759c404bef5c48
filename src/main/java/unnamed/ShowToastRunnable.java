/*
 * Shows the failure message from a catalog reply as a long toast for ItemSelectedListener. It runs
 * through the view's handler, so the toast is not made on the worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.ActionView;

final class ShowToastRunnable implements Runnable {
    
    private ItemSelectedListener listener;
    private String message;
    
    ShowToastRunnable(ItemSelectedListener listener, String message) {
        super();
        this.listener = listener;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Toast.makeText(
                ActionView.getActivity(listener.actionView),
                message, Toast.LENGTH_LONG).show();
    }
    
}
