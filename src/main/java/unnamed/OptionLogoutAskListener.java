/*
 * Click handler that shows a confirm dialog. Only the OK button goes on, by handing this listener
 * to LogoutDialogClick, which does the work after OK. Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * Option row 7: asks before logging out on the server.
 */
final class OptionLogoutAskListener implements View.OnClickListener
{
    final OptionListAdapter adapter;

    OptionLogoutAskListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.common_alert).setMessage(R.string.userinfo_logout_confirm).setPositiveButton(R.string.common_ok, new LogoutDialogClick(this)).setNegativeButton(R.string.common_cancel, null).show();
    }
}
