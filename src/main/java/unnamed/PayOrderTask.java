/*
 * Requests the payment order off the UI thread, then starts the payment flow chosen by payType on
 * the UI thread. fetchOrder builds the WsOrderPay URL, stores the parsed response on the activity
 * and returns its success flag. onPostExecute reads that stored response back. Type 1 hands the
 * data to PayProcessor, and type 2 queries a status and offers a download dialog when the code is
 * non-zero. Types 3 and 4 dispatch a type-10 action, and type 5 launches the Initialize activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayOrderTask extends AsyncTask<Object, Integer, Boolean> {
	final WeShopPayActivity activity;
	private long tid;
	private String tids;
	private Context context;
	private int payType;

	@Override
	protected final Boolean doInBackground(Object[] params) {
		return fetchOrder();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if (result) {
			try {
				ActionItem item = new ActionItem();
				switch (payType) {
				case 1:
					// The current dialog is swapped for a new loading dialog only when process
					// returns true.
					if (new PayProcessor().process(WeShopPayActivity.getOrderResponse(activity).data,
							WeShopPayActivity.getOrderId(activity),
							1, activity)) {
						activity.dismissProgress();
						WeShopPayActivity.setProgressDialog(activity,
								ApiClient.showProgress(activity, null, activity.getString(R.string.loading), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String xml = WeShopPayActivity.getOrderResponse(activity).data;
					// A non-zero code opens the dialog whose positive button goes to
					// DownloadOfferClickListener; 0 shows nothing more here.
					int result_code = PayStatusQuery.queryStatus(activity, null, null, xml , "00");

					if (result_code != 0) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
						dialog.setIcon(R.drawable.ic_launcher).setTitle(R.string.tip).setMessage(R.string.pay_plugin_missing)
								.setPositiveButton(R.string.ok, new DownloadOfferClickListener(this))
								.setNegativeButton(R.string.cancel, new CancelClickListener(this));
						dialog.create().show();
					}
					break;
				case 3:
					activity.dismissProgress();
					// The order data becomes the parameter of a type-10 action, and the activity
					// is flagged as started before the action is dispatched.
					item.type = 10;
					item.actionParam = WeShopPayActivity.getOrderResponse(activity).data ;
					WeShopPayActivity.setPayStarted(activity, true);
					ActionDispatcher.startAction((Activity) context, item, null);
					break;
				case 4:
					activity.dismissProgress();
					item.type = 10;
					item.actionParam = WeShopPayActivity.getOrderResponse(activity).data ;
					WeShopPayActivity.setPayStarted(activity, true);
					ActionDispatcher.startAction((Activity) context, item, null);
					break;
				case 5:
					activity.dismissProgress();
					if (WeShopPayActivity.getOrderResponse(activity).data != null) {

						// The data is split on '|' and needs a non-empty third field. "a|b|c"
						// launches Initialize with the whole string as "xml". "a|b|" drops its
						// trailing empty field, has length 2, and so shows order_not_exist.
						String temp[] =  (WeShopPayActivity.getOrderResponse(activity).data).split("\\|");
						if(temp.length>2&&!temp[2].equals("")&&temp[2]!=null){
							Intent intent = new Intent(activity,Initialize.class);
							intent.putExtra("xml",
									WeShopPayActivity.getOrderResponse(activity).data);
							intent.putExtra("istest", "0");
							activity.startActivityForResult(intent, 0);
						}
						else{
							Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.order_not_exist), Toast.LENGTH_LONG);
							toast.show();
						}

					}
					else {
						Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.cannot_find_order), Toast.LENGTH_LONG);
						toast.show();
					}

					break;
				}
			} catch (Exception e) {
				Toast toast = Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT);
				toast.show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	public PayOrderTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType) {
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	private Boolean fetchOrder() {
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;
			String baseUrl = UrlConfig.getServerUrl(context, "");
			String extension = UrlConfig.extension;

			// For tid 42, tids "1,2" and payType 3 this gives "?TID=42&TIDs=1,2&PayType=3"
			// followed by the common parameters.
			String params = "?TID=" + tid + "&TIDs=" + tids
					+ "&PayType=" + payType
					+ UrlConfig.getCommonParams(context);

			String url = baseUrl + "/weshop/order/WsOrderPay" + "." + extension + params;

			// The response is kept on the activity rather than returned, so onPostExecute reads it
			// from there. Any exception, including one raised while reading the status, yields
			// false.
			WeShopPayActivity.setOrderResponse(activity, new PayOrderResponse(HttpClient.request(context, url, 0, true, false)));

			if (WeShopPayActivity.getOrderResponse(this.activity).status.success) {
				return true;
			}
			else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
