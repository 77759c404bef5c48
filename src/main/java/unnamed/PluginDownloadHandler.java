/*
 * Applies download messages to the pay activity's progress dialog on the looper it was built with,
 * and installs the plug-in package once the download ends. It reads the progress counters and
 * download folder straight from the activity, so those must be set before the matching message is
 * sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

public final class PluginDownloadHandler extends Handler {
	private WeShopPayActivity activity;

	public PluginDownloadHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	// what: -1 error, 0 download started, 1 progress update, 2 download finished
	@Override
	public final void handleMessage (Message msg)
    {
		// When the handling thread is interrupted, the message is skipped.
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
			case -1:
				String str = msg.getData().getString("error");
				WeShopPayActivity.getProgressDialog(activity).setMessage(str);
				break;
			case 0:
				WeShopPayActivity.getProgressDialog(activity).setMax(100);
				break;
			case 1:
				// Integer percent: progress 512 of 2048 gives 25. maxProgress must be above 0 or
				// this throws.
				int percent = activity.progress * 100 / activity.maxProgress;
				WeShopPayActivity.getProgressDialog(activity).setProgress(percent);
				break;
			case 2:
				WeShopPayActivity.getProgressDialog(activity)
						.setMessage(activity.getResources().getString(R.string.install_app));
				// The package is expected at downloadDir + "/umspay.apk".
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;
			}
		}
        super.handleMessage(msg);
    }
}
