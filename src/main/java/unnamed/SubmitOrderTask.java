/*
 * Background job that builds the order-submit request from the order screen's state: SKU, count,
 * comment, receiver, order identity, delivery string and coupon. It sends the request through
 * HttpClient and routes the outcome to a payment screen, a purchase-complete screen or the
 * server's message. Both screens are started for a result with request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * 执行提交订单任务
 *
 */
final class SubmitOrderTask implements Runnable {

	final OrderSubmitButtonListener listener;

	SubmitOrderTask(
		final OrderSubmitButtonListener submitOrderClickListener) {
		this.listener = submitOrderClickListener;
	}

	/**
	 * Runs off the UI thread. Every path, including exceptions, dismisses the progress dialog
	 * shown by OrderSubmitButtonListener.
	 */
	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentEdit(listener.view).getText().equals("")) {
				WeShopOrderSubmitView.setBuyComment(listener.view, WeShopOrderSubmitView.getCommentEdit(listener.view)
						.getText().toString());
			}
			// -1 means no coupon, as CouponSelectListener sets for type 0. Any other id is
			// appended to the delivery string as a couponId pair, which travels inside the deliver
			// value.
			if (WeShopOrderSubmitView.getCouponId(listener.view) != -1) {
				WeShopOrderSubmitView.appendDeliver(listener.view, (Object)
						("&couponId="
						+ WeShopOrderSubmitView.getCouponId(listener.view)));
			}
			BaseActivity baseActivity =
				WeShopOrderSubmitView.getActivity(listener.view);
			int buyCount = WeShopOrderSubmitView.getSkuInfo(listener.view).buyCount;
			long itemId = WeShopOrderSubmitView.getSkuInfo(listener.view).itemId;
			long skuId = WeShopOrderSubmitView.getSkuInfo(listener.view).skuId;
			String buyComment = WeShopOrderSubmitView.getBuyComment(listener.view);
			long receiverId = WeShopOrderSubmitView.getReceiverId(listener.view);
			String orderIdentity =
				WeShopOrderSubmitView.getOrderInfo(listener.view).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliver(listener.view);

			// Only the comment is URL-encoded. orderIdentity and deliver are added unchanged, so
			// deliver's own ampersand pairs become separate query parameters.
			String submitUrl = UrlConfig.getServerUrl(baseActivity, "")
				+ "/weshop/order/WsOrderSubmit."
				+ UrlConfig.extension
				+ "?BuyCount="
				+ buyCount
				+ "&ItemId=" + itemId
				+ "&SkuId=" + skuId
				+ "&BuyComment=" + URLEncoder.encode(buyComment)
				+ "&ReceiverId=" + receiverId
				+ "&OrderIdentity=" + orderIdentity
				+ "&deliver=" + deliver
				+ UrlConfig.getCommonParams(baseActivity);
			SubmitOrderResponse submitOrderResponse =
				new SubmitOrderResponse(
					HttpClient.request(baseActivity, submitUrl, 0, true, false));
			// The dialog is dismissed before branching, so every outcome, the failure message
			// included, follows its dismissal.
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
			if (submitOrderResponse.status.success) {
				if (submitOrderResponse.needPay) {

					Intent intent =
						new Intent(WeShopOrderSubmitView.getActivity(listener.view),
								WeShopPayActivity.class);
					// Seller and payment data come from the first shop in the order. An order with
					// no shops throws here and ends in the network error message.
					intent.putExtra("toUID",
						((OrderShop) WeShopOrderSubmitView.getOrderInfo(listener.view)
						.shops.get(0)).sellerUid);
					intent.putExtra("TID",
							submitOrderResponse.tradeId);
					intent.putExtra("PayTypeList",
						submitOrderResponse.payTypes);
					WeShopOrderSubmitView.getActivity(listener.view)
						.startActivityForResult(intent, 60234);

				} else {

					Intent intent =
						new Intent(WeShopOrderSubmitView.getActivity(listener.view),
								BaseActivity.class);
					// Action type 200003 with buyok set opens the completion screen, addressed
					// with the first shop's shopUid rather than its sellerUid.
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;

					intent.putExtra("buyok", true);
					intent.putExtra("toUID",
						((OrderShop) WeShopOrderSubmitView.getOrderInfo(listener.view).
						shops.get(0)).shopUid);
					intent.putExtra("ActionItem", actionItem);

					WeShopOrderSubmitView.getActivity(listener.view)
						.startActivityForResult(intent, 60234);
				}
			} else {
				WeShopOrderSubmitView.getUiHandler(listener.view)
					.post(new SubmitOrderResultPoster(this,
						submitOrderResponse));
			}
		} catch (Exception e) {
			WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
			e.printStackTrace();
			// Any exception, from building the URL, the request or reading the response, shows the
			// generic network error on the UI thread.
			WeShopOrderSubmitView.getUiHandler(listener.view).post(new Runnable() {
				public void run() {
					WeShopOrderSubmitView.showMessage(listener.view, WeShopOrderSubmitView.getActivity(listener.view),
							WeShopOrderSubmitView.getActivity(listener.view).getString(R.string.error_network));
				}
			});
		}
	}
}
