/*
 * Handler that takes the payment result string from messages whose what is 1, closes the progress
 * dialog and picks between a sales warning, a successful finish and an error message. Other
 * message codes go straight to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.R;

public final class PayResultHandler extends Handler {
	public PayResultHandler(PaylistActivity paylistActivity) {
		this.paylistActivity = paylistActivity;
	}

	@Override
	final public void handleMessage(Message message) {
		try {
			String resultString = (String) message.obj;
			switch (message.what) {
			case 1:
				paylistActivity.dismissProgress();
				try {
					String tag = "resultStatus=";
					// The status is cut from just after resultStatus= through the next closing
					// brace, so resultStatus={9000}; gives {9000}.
					int prefix = resultString.indexOf(tag) + tag.length();
					String status = resultString.substring(prefix, resultString.indexOf("}", prefix) + 1);
					
					PayResult payResult = new PayResult(resultString);
					// A check result of 1 against the order's trade info wins over any status
					// code.
					int result = payResult.check(PaylistActivity.getOrderResponse(paylistActivity).tradeInfo);
					if (result == 1) {
						ApiClient.showMessage(paylistActivity, paylistActivity.getString(R.string.sorry), paylistActivity.getResources().getString(R.string.salesperson), android.R.drawable.ic_dialog_alert);
					}
					else if (status.equals("{9000}")) {
						paylistActivity.setResult(paylistActivity.config.resultOk);
						paylistActivity.finish();
					}
					else {
						// The braces are stripped to build a string resource name, so {4000} looks
						// up alpay_error_4000. If no such string exists, getString throws and the
						// catch shows the raw result instead.
						int resId = paylistActivity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", paylistActivity.getPackageName());
						ApiClient.showMessage(paylistActivity, paylistActivity.getString(R.string.sorry), paylistActivity.getString(resId), R.drawable.alert_icon);
					}
					
				}
				catch (Exception e) {
					e.printStackTrace();
					ApiClient.showMessage(paylistActivity, paylistActivity.getString(R.string.sorry), resultString, R.drawable.alert_icon);
				}
				break;
			}
			super.handleMessage(message);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private PaylistActivity paylistActivity;
}
