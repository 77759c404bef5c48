/*
 * Click listener that checks the drag and move flags, through HtmlModeActivity's static accessors,
 * and the web view's back history. Only when all three are false does it show the exit dialog,
 * whose positive button goes to ExitTouchConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.HtmlModeActivity;
import cn.zhui.client3613581.R;

/**
 * A click on the floating button that no touch made (a key's) when the page can't go back: asks
 * before closing the app. A touch's click (a touch has begun: dragging or moved is set) is left
 * alone, as HtmlModeTouchListener has gone back or asked on its release, or it ended a drag.
 */
final class ExitTouchClickListener implements View.OnClickListener
{
    final HtmlModeInitTask initTask;

    ExitTouchClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final void onClick(View v)
    {
        // The checks run in order and the first true one returns at once, so the history is
        // consulted only when neither flag is set.
        if (HtmlModeActivity.isDragging(initTask.popupTask.activity) || HtmlModeActivity.isMoved(initTask.popupTask.activity) || initTask.popupTask.activity.webView.canGoBack())
            return;
        new AlertDialog.Builder(initTask.popupTask.activity).setIcon(R.drawable.image_failure).setTitle(R.string.exit).setMessage(R.string.exit2).setPositiveButton(R.string.ok, new ExitTouchConfirmListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
    }
}
