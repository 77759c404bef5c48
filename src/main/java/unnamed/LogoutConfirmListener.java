/*
 * Positive-button handler of the logout confirmation that clears the stored login state and closes
 * the user-info screen with result 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;

final class LogoutConfirmListener
implements DialogInterface.OnClickListener
{
	private LogoutDialogListener parent;

	LogoutConfirmListener(LogoutDialogListener parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Clears the in-memory login string first, then blanks the saved login string, user name
		// and password in the login prefs file and writes them with a synchronous commit.
		UrlConfig.loginString = "";
		SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		this.parent.owner.activity.setResult(1);
		// The default preferences file is updated through PrefsWriter: TSID is blanked and
		// haveSend reset to false.
		PrefsWriter prefsWriter = new PrefsWriter(this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE));
		prefsWriter.put("TSID", "");
		prefsWriter.put("haveSend", false);
		this.parent.owner.activity.finish();
	}
}
