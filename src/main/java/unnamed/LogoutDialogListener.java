/*
 * Click handler on the user-info panel that picks one of two dialogs, depending on whether the
 * stored message string is empty. A non-empty string shows a logout confirmation whose OK runs
 * LogoutConfirmListener. An empty one shows a not-logged-in prompt offering login, register or
 * cancel. Every child listener reaches the activity through the owner field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.UserInfoActivity;

final class LogoutDialogListener
implements View.OnClickListener
{
	final UserInfoPanel owner;
	private String message;

	/**
	 * The UserInfoActivity argument is not kept; only the panel and the string are stored.
	 */
	LogoutDialogListener(UserInfoPanel paramUserInfoPanel, UserInfoActivity paramUserInfoActivity, String paramString)
	{
		this.owner = paramUserInfoPanel;
		this.message = paramString;
	}

	public final void onClick(View paramView)
	{
		AlertDialog.Builder localBuilder;
		// message must be non-null, since equals is called on it directly.
		if (!this.message.equals(""))
		{
			localBuilder = new AlertDialog.Builder(this.owner.activity);
			localBuilder.setIcon(R.drawable.sharelist_phone);
			localBuilder.setTitle(R.string.common_alert);
			localBuilder.setMessage(R.string.userinfo_logout_confirm);
			localBuilder.setPositiveButton(R.string.common_ok, new LogoutConfirmListener(this));
			localBuilder.setNegativeButton(R.string.common_cancel, new LogoutCancelListener(this));
			localBuilder.show();
			return;
		}
		// Reached only when message is empty.
		localBuilder = new AlertDialog.Builder(this.owner.activity);
		localBuilder.setIcon(R.drawable.sharelist_phone);
		localBuilder.setTitle(R.string.common_alert);
		localBuilder.setMessage(this.owner.activity.getString(R.string.alert_not_login));
		localBuilder.setPositiveButton(R.string.alert_login, new LoginNavListener(this));
		localBuilder.setNeutralButton(R.string.alert_register, new RegisterNavListener(this));
		localBuilder.setNegativeButton(2131165268, new LoginPromptCancelListener(this));
		localBuilder.show();
	}
}
