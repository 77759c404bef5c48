/*
 * Shows an exception's message as a long toast on the activity of the listener's ActionView.
 * ItemSelectedListener posts it to the view's handler so the toast is made there rather than on
 * the worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.ActionView;

final class ShowErrorRunnable implements Runnable {
    
    private ItemSelectedListener listener;
    private Exception error;
    
    ShowErrorRunnable(ItemSelectedListener listener, Exception error) {
        super();
        this.listener = listener;
        this.error = error;
    }
    
    @Override
    public final void run() {
        Toast.makeText(
                ActionView.getActivity(listener.actionView),
                error.getMessage(), Toast.LENGTH_LONG).show();
    }
    
}
