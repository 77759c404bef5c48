package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * A tap on the floating button when the page can't go back: asks before closing the app.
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
        if (initTask.popupTask.activity.webView.canGoBack())
            return;
        new AlertDialog.Builder(initTask.popupTask.activity).setIcon(R.drawable.image_failure).setTitle(R.string.exit).setMessage(R.string.exit2).setPositiveButton(R.string.ok, new ExitDialogClickListener2(this)).setNegativeButton(R.string.btn_cancel, null).show();
    }
}
