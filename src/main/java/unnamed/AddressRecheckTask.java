/*
 * Runs off the UI thread after an order's receiver changes. It asks the server to check the view's
 * postage id, buy count, receiver id and SKU id, then hands the answer to AddressRecheckPoster
 * through the view's UI handler.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

final class AddressRecheckTask implements Runnable {

	/**
	 * The listener whose view supplies the SKU and receiver; both are read when the task runs, not
	 * when it is built.
	 */
	final AddressResultListener listener;

	AddressRecheckTask(
		final AddressResultListener addressResultListener) {
		this.listener = addressResultListener;
	}

	/**
	 * Rechecks with getBuyCount and the new receiverId. The result is posted to
	 * AddressRecheckPoster on the UI thread; failures are only printed.
	 */
	@Override
	public final void run() {
		try {
			CheckResult checkResult =
					ApiClient.checkOrder(WeShopOrderSubmitView.getActivity(listener.view),
							WeShopOrderSubmitView.getSkuInfo(listener.view).postageId,
							WeShopOrderSubmitView.getSkuInfo(listener.view).buyCount,
							WeShopOrderSubmitView.getReceiverId(listener.view),
							WeShopOrderSubmitView.getSkuInfo(listener.view).skuId);
			WeShopOrderSubmitView.getUiHandler(listener.view).post(new AddressRecheckPoster(this,
					checkResult));
		} catch (Exception e) {
			// Nothing is posted from here, so after an exception the screen keeps its earlier
			// totals and shows no message.
			e.printStackTrace();
		}
	}
}
