/*
 * Dialog button that closes the dialog, sets the payment screen's result to the configured OK code
 * and finishes that screen so its caller receives the result.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.PaylistActivity;

public final class PayDismissClick implements DialogInterface.OnClickListener {
	public PayDismissClick(PaylistActivity paylistActivity) {
		this.paylistActivity = paylistActivity;
	}

	@Override
	final public void onClick(DialogInterface dialog, int item) {
		dialog.dismiss();
		paylistActivity.setResult(paylistActivity.config.resultOk);
		paylistActivity.finish();
	}

	private PaylistActivity paylistActivity;
}
