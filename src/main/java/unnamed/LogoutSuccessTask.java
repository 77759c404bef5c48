/*
 * Posted after the server confirms logout: it clears the login state in memory and in the saved
 * login preferences, returns a result to the calling screen, shows a success toast and closes the
 * options activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

final class LogoutSuccessTask implements Runnable {
	LogoutSuccessTask(LogoutTask logoutTask) {
		this.logoutTask = logoutTask;
	}

	@Override
	final public void run() {
		MyApplication.loggedIn = false;
		UrlConfig.loginString = "";
		// The saved copy is emptied too, so the in-memory and stored login strings agree.
		logoutTask.logoutClick.logoutDialogHost.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", logoutTask.logoutClick.logoutDialogHost.adapter.activity.userInfoFlag);
		// The result must be set before finish below, or the caller never receives code 10099 with
		// the isFromUserInfo extra.
		logoutTask.logoutClick.logoutDialogHost.adapter.activity.setResult(10099, intent);
		
		Toast.makeText(logoutTask.logoutClick.logoutDialogHost.adapter.activity, logoutTask.logoutClick.logoutDialogHost.adapter.activity.getString(R.string.logout_successful), Toast.LENGTH_SHORT).show();
		
		logoutTask.logoutClick.logoutDialogHost.adapter.activity.finish();
		OptionListActivity.progressDialog(logoutTask.logoutClick.logoutDialogHost.adapter.activity).dismiss();
	}

	private LogoutTask logoutTask;
}
