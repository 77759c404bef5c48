/*
 * Posted when logout fails or throws: it shows the logout failure toast and closes the progress
 * dialog, leaving the login state and the screen unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

final class LogoutFailureTask implements Runnable {
	LogoutFailureTask(LogoutTask logoutTask) {
		this.logoutTask = logoutTask;
	}

	@Override
	final public void run() {
		Toast.makeText(logoutTask.logoutClick.logoutDialogHost.adapter.activity, logoutTask.logoutClick.logoutDialogHost.adapter.activity.getString(R.string.logout_failure), Toast.LENGTH_SHORT).show();
		OptionListActivity.progressDialog(logoutTask.logoutClick.logoutDialogHost.adapter.activity).dismiss();
	}
	
	private LogoutTask logoutTask;
}
