/*
 * Click handler that builds the login line from the saved user name through UserInfoPanel. It
 * shows that line in a dialog whose positive button hands this listener to AccountManageClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * Option row 5: says who is logged in and offers the account management.
 */
final class OptionAccountListener implements View.OnClickListener
{
    final OptionListAdapter adapter;

    OptionAccountListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        String message = UserInfoPanel.loginText(adapter.activity, UserInfoPanel.savedName(adapter.activity));
        // The cancel button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.account).setMessage(message).setPositiveButton(R.string.account_manage, new AccountManageClick(this)).setNegativeButton(R.string.common_cancel, null).show();
    }
}
