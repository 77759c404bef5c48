/*
 * Dialog button handler that opens RegActivity with isExtends set to true, then finishes the
 * current activity, reached through the LogoutDialogListener's panel owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3613581.RegActivity;

final class RegisterNavListener
implements DialogInterface.OnClickListener
{
	private LogoutDialogListener parent;

	RegisterNavListener(LogoutDialogListener paramLogoutDialogListener)
	{
		this.parent = paramLogoutDialogListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.parent.owner.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(localIntent);
		this.parent.owner.activity.finish();
	}
}
