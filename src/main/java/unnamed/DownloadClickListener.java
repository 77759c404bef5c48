/*
 * Dialog button handler that starts a file download. It builds a horizontal, non-cancellable
 * progress dialog, stores it on the activity and shows it. It then starts DownloadThread, which
 * reaches the activity through this listener's field, and finally dismisses the dialog that was
 * clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getProgressDialog(activity).setTitle(activity.getResources().getString(R.string.tip));
		WeShopPayActivity.getProgressDialog(activity).setMessage(activity.getResources().getString(R.string.download_app));
		// The bar is determinate so it can follow the byte count that DownloadThread adds to the
		// activity's progress. Neither the back key nor a touch outside can close it while the
		// download runs.
		WeShopPayActivity.getProgressDialog(activity).setIndeterminate(false);
		WeShopPayActivity.getProgressDialog(activity).setCancelable(false);
		WeShopPayActivity.getProgressDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getProgressDialog(activity).setProgress(0);
		WeShopPayActivity.getProgressDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getProgressDialog(activity).show();

		new DownloadThread(this).start();
		dialog.dismiss();
	}
}
