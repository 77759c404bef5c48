/*
 * Dialog button listener whose onClick does nothing; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.BaseActivity;

public final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {
	public EmptyDialogClickListener(BaseActivity activity) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// 空
	}
}
