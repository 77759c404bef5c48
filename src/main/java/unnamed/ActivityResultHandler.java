/*
 * Receives activity results for an ActionView and acts only on RESULT_OK, dropping other result
 * codes. The result is either handed to the view at once or stored so the view can replay it
 * later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3613581.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {

    private ActionView view;
    
    public ActivityResultHandler(ActionView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            // When the view is not yet waiting, the request code, result code and intent are saved
            // and the pending flag is set, so BuildButtonsRunnable can replay them after the view
            // is built.
            if (!ActionView.isWaiting(view)) {
                ActionView.setRequestCode(view, requestCode);
                ActionView.setResultCode(view, resultCode);
                ActionView.setResultIntent(view, data);
                ActionView.setPendingResult(view, true);
            } else {
                ActionView.setPendingResult(view, false);
                view.handleResult(requestCode, resultCode, data);
            }
        }
    }

}
