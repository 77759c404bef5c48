/*
 * AsyncTask that requests a payment order from the server on a background thread, then starts the
 * chosen payment type on the UI thread. doPayRequest stores the order response on the payment
 * activity, and onPostExecute reads it back from there. Pay type 1 hands the order number to the
 * payment processor, type 2 queries the payment status, and any other type does nothing further.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.R;

public final class PayTask extends AsyncTask<Object, Object, Boolean> {
	public PayTask(PaylistActivity paylistActivity, ActionItem order, Context context, int payType) {
		this.paylistActivity = paylistActivity;
		this.order = order;
		this.context = context;
		this.payType = payType;
	}

	@Override
	final protected Boolean doInBackground(Object... notUsed) {
		return doPayRequest();
	}

	/**
	 * Returns false when the request throws or the server reports failure, and true otherwise.
	 */
	private Boolean doPayRequest() {
		boolean rs = true;
		try {
			PaylistActivity paylistActivity = this.paylistActivity;
			Context context = this.context;
			ActionItem action = order;
			int paytype = this.payType;
			// ZID carries zid and sid joined with no separator between them.
			String url = UrlConfig.getServerUrl(context, action.host)+"/pay/PayGet."+UrlConfig.extension+"?ActionID="+action.actionId+"&SourceID="+action.sourceId+"&ZID="+action.zid+action.sid+"&PayType="+paytype+"&UIControl="+action.uiControl + UrlConfig.getCommonParams(context);
			// The action timeout is passed as is, and a negative one also turns the fourth request
			// argument to false.
			PaylistActivity.setOrderResponse(paylistActivity, new PayOrderResponse(HttpClient.request(context, url, action.timeout, action.timeout >= 0, false)));
			if (PaylistActivity.getOrderResponse(this.paylistActivity).status.success == false) {
				rs = false;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			rs = false;
		}
		return rs;
	}

	@Override
	final protected void onPostExecute(Boolean rs) {
		// When the request failed, neither payment path runs: the spinner closes and the failure is shown.
		if (rs) {
			try {
				switch (this.payType) {
				case 1:
					PayProcessor payCore = new PayProcessor();
					// When the processor accepts the order, the order spinner is swapped for a
					// payment-loading one stored on the activity.
					if(payCore.pay(PaylistActivity.getOrderResponse(paylistActivity).orderNo, PaylistActivity.getOrder(paylistActivity), 1, paylistActivity)) {
		        		paylistActivity.dismissProgress();
		        		PaylistActivity.setProgressDialog(paylistActivity, ApiClient.showProgress(paylistActivity, null, paylistActivity.getString(R.string.loading_for_payment), false));
		        	}
					break;
				case 2:
					paylistActivity.dismissProgress();
					String orderNo = PaylistActivity.getOrderResponse(paylistActivity).orderNo;
					// Any status other than 0 offers a retry or cancel dialog, and 0 leaves the
					// screen as it is.
					int payStatus = PayStatusQuery.query(paylistActivity, null, null, orderNo, "00");
					if(payStatus!=0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(paylistActivity);
						builder.setIcon(R.drawable.logo32).setTitle(R.string.sorry).setMessage(R.string.failed_to_query_payment_status).setPositiveButton(R.string.retry, new PayRetryClick(this)).setNegativeButton(R.string.cancel, new PayCancelClick(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					break;
				}
			}
			catch (Exception e) {
				// An exception while starting payment shows the same toast as a failed request.
				Toast.makeText(paylistActivity, R.string.failed_to_generate_order, Toast.LENGTH_SHORT).show();
			}
		} else {
			paylistActivity.dismissProgress();
			Toast.makeText(paylistActivity, R.string.failed_to_generate_order, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(rs);
	}
	
	final PaylistActivity paylistActivity;
	private ActionItem order;
	private Context context;
	private int payType;
}
