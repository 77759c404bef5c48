/*
 * Dialog button handler that opens LoginActivity with isExtends set to true and then finishes the
 * current activity. It reaches that activity through the LogoutDialogListener's UserInfoPanel
 * owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3613581.LoginActivity;

final class LoginNavListener
implements DialogInterface.OnClickListener
{
	private LogoutDialogListener parent;

	LoginNavListener(LogoutDialogListener paramLogoutDialogListener)
	{
		this.parent = paramLogoutDialogListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.parent.owner.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(localIntent);
		this.parent.owner.activity.finish();
	}
}
