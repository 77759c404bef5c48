/*
 * A DialogInterface.OnClickListener for the message history view's dialogs; it dismisses on any
 * button index and changes no list state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener implements
		android.content.DialogInterface.OnClickListener {

	public MessageHistoryDismissListener(WeShopMessageHistroyListView view) {

	}

	/**
	 * Only dismisses the dialog. The view passed to the constructor is not kept.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
