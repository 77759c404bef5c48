/*
 * Runs on the thread started by the save click and sends the receiver info to the server. An
 * existing address (isModify) goes through ApiClient.updateReceiver, while a new one is sent as a
 * query-string URL through HttpClient. On success the activity gets a result code carrying the
 * receiver info and finishes: 10001 for an update, 10003 for an add. On failure the server's
 * message is posted to the view's handler. The progress dialog is dismissed on both the normal
 * path and the exception path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	/**
	 * The result runnables read the view back through this field.
	 */
	final AddressAddSaveClickListener listener;

	AddressSaveTask(AddressAddSaveClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			StatusResult status;
			Intent removeIntent;//返回结果的意图

			if (WeShopReceiverAddressAddView.isModify(this.listener.view)) {
				status = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view),
						WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
				//修改收货地址
				if (status.success) {
					removeIntent = new Intent();
					removeIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					//设置返回数据并关闭页面
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, removeIntent);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					// Failure messages go through the handler because this method runs on a
					// background thread.
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressSubmitResultRunnable(this, status));
				}
			} else {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
				String baseUrl = UrlConfig.getServerUrl(activity, "");
				StringBuilder url = new StringBuilder(baseUrl)
						.append("/weshop/user/WsReceiverAdd.").append(UrlConfig.extension);
				//拼接添加收货地址的URL

				url.append("?Province=");
				// Region ids and IsDefault are appended as raw values, while text fields are
				// URL-encoded, e.g. the street "12 Road" becomes "12+Road".
				url.append(receiverInfo.provinceId);
				url.append("&City=");
				url.append(receiverInfo.cityId);
				url.append("&District=");
				url.append(receiverInfo.districtId);
				url.append("&postCode=");
				url.append(URLEncoder.encode(receiverInfo.postCode));
				url.append("&address=");
				url.append(URLEncoder.encode(receiverInfo.street));
				url.append("&receiverName=");
				url.append(URLEncoder.encode(receiverInfo.receiverName));
				url.append("&mobileNumber=");
				url.append(URLEncoder.encode(receiverInfo.mobileNumber));
				url.append("&areaCode=");
				// The save listener does not set areaCode, phoneNumber or phoneExt, so they carry
				// whatever the receiver info already held.
				url.append(URLEncoder.encode(receiverInfo.areaCode));
				url.append("&phoneNumber=");
				url.append(URLEncoder.encode(receiverInfo.phoneNumber));
				url.append("&phoneExt=");
				url.append(URLEncoder.encode(receiverInfo.phoneExt));
				url.append("&IsDefault=");
				url.append(receiverInfo.isDefault);
				url.append(UrlConfig.getCommonParams(activity));//追加公共参数

				AddressSaveResult addressSaveResult = new AddressSaveResult(HttpClient.request(activity, url.toString(), 0, true, false));
				//微商用户地址保存结果
				if (addressSaveResult.status.success) {
					removeIntent = new Intent();//定义意图
					// The id the server returns is stored before the receiver info goes back to
					// the caller.
					WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = addressSaveResult.receiverId;
					removeIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
					WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, removeIntent);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressSaveErrorRunnable(this, addressSaveResult));
				}
			}

			// Reached after either branch; on success, finish has already been called.
			this.listener.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.listener.view.progressDialog.dismiss();
			e.printStackTrace();
			// Any exception, network or otherwise, ends here and shows the generic network error
			// string through the handler.
			WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new Runnable() {
				public void run() {
					WeShopReceiverAddressAddView.showMessage(listener.view, WeShopReceiverAddressAddView.getActivity(listener.view),
							WeShopReceiverAddressAddView.getActivity(listener.view).getString(R.string.error_network));
				}
			});
		}

	}
}
