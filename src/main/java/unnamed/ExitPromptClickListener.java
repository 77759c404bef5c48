/*
 * On a click it shows a two-button dialog on the activity reached through initTask.popupTask. The
 * positive button goes to ExitDialogClickListener, which is given this listener and so its
 * initTask. The cancel button has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * The toolbar's exit button: asks before closing the app.
 */
final class ExitPromptClickListener implements View.OnClickListener
{
    final HtmlModeInitTask initTask;

    ExitPromptClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final void onClick(View v)
    {
        new AlertDialog.Builder(initTask.popupTask.activity).setIcon(R.drawable.image_failure).setTitle(R.string.exit).setMessage(R.string.exit2).setPositiveButton(R.string.ok, new ExitDialogClickListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
    }
}
