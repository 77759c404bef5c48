/*
 * Dialog button listener that dismisses the dialog for any button. It does not keep the view
 * passed to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class EvaluationDismissListener implements
		DialogInterface.OnClickListener {
	public EvaluationDismissListener(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button on the dialog simply closes it.
		dialog.dismiss();
	}
}
