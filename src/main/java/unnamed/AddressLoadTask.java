/*
 * Background job started by AddressClickListener. It fetches the receiver address through
 * ApiClient, puts it in an Intent with action type 210 and starts that screen for a result. The
 * progress dialog the listener showed is dismissed on both the success path and the failure path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 获取收货地址异步任务
 *
 */
final class AddressLoadTask implements Runnable {

	private AddressClickListener listener;

	AddressLoadTask(
		final AddressClickListener addressClickListener) {
		this.listener = addressClickListener;
	}

	/**
	 * Runs off the UI thread. On failure the progress dialog is dismissed, no screen opens and a
	 * network error is shown. Request code 60234 is the one AddressResultListener checks.
	 */
	@Override
	public final void run() {
		try {
			ReceiverAddress receiverAddress =
				ApiClient.fetchReceiverAddress(WeShopOrderSubmitView.getActivity(listener.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", receiverAddress);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
			// The error message touches the UI, so it is posted to the view's UI handler instead
			// of being shown from this worker thread.
			WeShopOrderSubmitView.getUiHandler(listener.view).post(new Runnable() {
				public void run() {
					WeShopOrderSubmitView.showMessage(listener.view, WeShopOrderSubmitView.getActivity(listener.view),
							WeShopOrderSubmitView.getActivity(listener.view).getString(R.string.error_network));
				}
			});
		}
	}
}
