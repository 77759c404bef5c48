/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopMessageLastListView;

public final class MessageLastDismissListener implements
		android.content.DialogInterface.OnClickListener {

	public MessageLastDismissListener(WeShopMessageLastListView view) {

	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
