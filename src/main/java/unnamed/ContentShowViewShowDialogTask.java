/*
 * Runnable that creates and shows a dialog from the stored builder; it must run on the UI thread,
 * as Android dialogs require.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShowViewShowDialogTask implements Runnable {
	private AlertDialog.Builder builder;

	public ContentShowViewShowDialogTask(ContentShowView contentShowView,
			AlertDialog.Builder b) {
		builder = b;
	}

	@Override
	public final void run() {
		this.builder.create().show();
	}
}
