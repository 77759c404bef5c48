package unnamed;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;

final class LogoutConfirmListener
implements DialogInterface.OnClickListener
{
	private LogoutDialogListener parent;

	LogoutConfirmListener(LogoutDialogListener paramLogoutDialogListener)
	{
		this.parent = paramLogoutDialogListener;
	}

	/**
	 * Clears the session id and the stored login fields, writing empty strings rather than
	 * removing keys. Then it resets TSID and haveSend.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		UrlConfig.loginString = "";
		SharedPreferences.Editor localEditor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		// commit writes synchronously, so the cleared login is stored before the activity
		// finishes.
		localEditor.commit();
		// The result must be set before finish for the caller to receive it.
		this.parent.owner.activity.setResult(1);
		PrefsWriter localPrefsWriter = new PrefsWriter(this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE));
		localPrefsWriter.put("TSID", "");
		localPrefsWriter.put("haveSend", false);
		this.parent.owner.activity.finish();
	}
}
