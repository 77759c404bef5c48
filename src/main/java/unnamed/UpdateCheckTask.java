/*
 * Background job that asks the server whether an app update exists and posts one of three tasks to
 * the options activity's handler. These are an update dialog with a summary and download link, a
 * server error, or a request failure carrying the exception.
 */
package unnamed;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

final class UpdateCheckTask implements Runnable {
	UpdateCheckTask(OptionUpdateCheckListener updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	final public void run() {
		try {
			OptionListActivity activity = this.updateChecker.adapter.activity;
			String url = UrlConfig.getServerUrl(activity, "") + "/utility/Update." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
			UpdateResult response = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
			if(response.status.success) {
				// The summary has three lines, update info, version and size, each label joined to
				// its value with a full-width colon.
				String message = updateChecker.adapter.activity.getString(R.string.update_info)+"：" +updateChecker.adapter.activity.getString(R.string.ready_to_update) + "\n"
						+updateChecker.adapter.activity.getString(R.string.version)+"：" +response.version + "\n"
						+updateChecker.adapter.activity.getString(R.string.size)+"：" + response.size;
				String downloadUrl = response.downloadUrl;
				
				updateChecker.adapter.activity.handler.post(new ShowUpdateDialog(this, message, downloadUrl));
			}
			else {
				updateChecker.adapter.activity.handler.post(new ShowUpdateError(this, response));
			}
		}
		catch (Exception e) {
			updateChecker.adapter.activity.handler.post(new ShowUpdateFailure(this, e));
		}
	}

	final OptionUpdateCheckListener updateChecker;
}
