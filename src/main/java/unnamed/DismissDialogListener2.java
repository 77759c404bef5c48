package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button on the dialog simply closes it.
		dialog.dismiss();
	}
}
