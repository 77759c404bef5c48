/*
 * Background job that calls the server's logout endpoint, reads the StatusInfo element of the
 * reply and posts the success or failure task to the options activity's handler.
 */
package unnamed;

import cn.zhui.client3613581.OptionListActivity;

final class LogoutTask implements Runnable {
	LogoutTask(LogoutDialogClick logoutClick) {
		this.logoutClick = logoutClick;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = logoutClick.logoutDialogHost.adapter.activity;
			// The endpoint's extension comes from UrlConfig, and the common parameters follow the
			// question mark.
			String url = UrlConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
			StatusResult status = new StatusResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
			if(status.success) {
				logoutClick.logoutDialogHost.adapter.activity.handler.post(new LogoutSuccessTask(this));
			}
			else {
				logoutClick.logoutDialogHost.adapter.activity.handler.post(new LogoutFailureTask(this));
			}
		}
		catch(Exception e) {
			// A request that fails or can't be read ends as a failed logout.
			e.printStackTrace();
			logoutClick.logoutDialogHost.adapter.activity.handler.post(new LogoutFailureTask(this));
		}
	}

	final LogoutDialogClick logoutClick;
}
