/*
 * On the dialog's positive button it ends the whole app: first the result code, then every
 * activity, then the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3613581.MyApplication;

final class ExitTouchConfirmListener implements DialogInterface.OnClickListener {
	private ExitTouchClickListener listener;

	ExitTouchConfirmListener(ExitTouchClickListener touchClickListener) {
		listener = touchClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// setResult takes effect only before the activity finishes, so it comes ahead of
		// finishAll.
		listener.initTask.popupTask.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
