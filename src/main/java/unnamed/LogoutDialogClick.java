/*
 * Confirm button of the logout dialog: it shows the activity's progress dialog and starts a thread
 * running the logout request.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.OptionListActivity;

final class LogoutDialogClick implements DialogInterface.OnClickListener {
	LogoutDialogClick(OptionLogoutAskListener logoutDialogHost) {
		this.logoutDialogHost = logoutDialogHost;
	}

	@Override
	final public void onClick(DialogInterface dialog, int id) {
		OptionListActivity.progressDialog(logoutDialogHost.adapter.activity).show();
		Thread thread = new Thread(new LogoutTask(this));
		thread.start();
	}
	
	/**
	 * Read by the logout tasks to reach the activity.
	 */
	final OptionLogoutAskListener logoutDialogHost;
}
