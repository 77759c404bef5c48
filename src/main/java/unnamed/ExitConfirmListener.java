/*
 * Positive button of the exit dialog that HtmlModeTouchListener opens. It marks the HTML-mode
 * activity's result as OK and finishes all activities the application tracks.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3613581.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener touchListener;

    ExitConfirmListener(HtmlModeTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        touchListener.owner.popupTask.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // The process is ended last, after finishAll has run.
        System.exit(0);
    }
}
