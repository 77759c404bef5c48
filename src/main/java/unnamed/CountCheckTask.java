/*
 * The worker-thread half of the count recheck, started by CountConfirmListener. It sends the SKU's
 * postageId and skuId, the selected count and the receiver id to ApiClient.checkOrder, then posts
 * the answer to the view's UI handler as a CountCheckPoster.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 按新的购买数量重新计算优惠与运费
 *
 */
final class CountCheckTask implements Runnable {

	/**
	 * The parent's own parent holds the order view that every call here reads.
	 */
	final CountConfirmListener parent;

	CountCheckTask(
		final CountConfirmListener countConfirmListener) {
		this.parent = countConfirmListener;
	}

	/**
	 * Uses the selected count, which is not yet committed to buyCount. The result is posted to the
	 * UI thread; failures are only printed and leave the totals unchanged.
	 */
	@Override
	public final void run() {
		try {
			CheckResult checkResult =
				ApiClient.checkOrder(WeShopOrderSubmitView.getActivity(parent.parent.view),
					WeShopOrderSubmitView.getSkuInfo(parent.parent.view)
					.postageId, WeShopOrderSubmitView.getSelectedCount(parent.parent.view),
					WeShopOrderSubmitView.getReceiverId(parent.parent.view),
					WeShopOrderSubmitView.getSkuInfo(parent.parent.view)
					.skuId);
			WeShopOrderSubmitView.getUiHandler(parent.parent.view).post(new CountCheckPoster(this,
				checkResult));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
