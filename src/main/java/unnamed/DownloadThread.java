/*
 * Downloads an APK from the host in the umspay_host string resource into the activity's
 * downloadDir on a background thread. It copies the data in 1 KB chunks and adds each chunk's
 * length to the activity's progress. It calls updateProgress with 0 at the start, 1 after each
 * chunk and 2 when the copy completes.
 */
package unnamed;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
	private DownloadClickListener listener;

	DownloadThread(DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(
					listener.activity.getString(R.string.umspay_host) + "/umspaysh/upload/QMJF.apk");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();
			// HttpURLConnection reports -1 when the server sends no length, so maxProgress can be
			// negative.
			listener.activity.maxProgress = conn.getContentLength();

			File file = new File(listener.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);
			int len;
			byte[] arr = new byte[1024];
			listener.activity.progress = 0;
			WeShopPayActivity.updateProgress(listener.activity, 0);

			while ((len = is.read(arr)) != -1) {
				fos.write(arr, 0, len);
				listener.activity.progress += len;
				WeShopPayActivity.updateProgress(listener.activity, 1);
			}
			is.close();
			fos.close();
			WeShopPayActivity.updateProgress(listener.activity, 2);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.getProgressDialog(listener.activity).dismiss();
		}
	}
}
