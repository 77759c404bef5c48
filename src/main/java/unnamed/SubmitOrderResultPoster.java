/*
 * Posted to the UI handler by SubmitOrderTask when the server reports a failed submit, it shows
 * the response's status message on the order submit screen.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 展示提交订单结果
 *
 */
final class SubmitOrderResultPoster implements Runnable {

	private SubmitOrderTask task;
	private SubmitOrderResponse submitOrderResponse;

	SubmitOrderResultPoster(
		final SubmitOrderTask st,
		final SubmitOrderResponse response) {
		this.task = st;
		this.submitOrderResponse = response;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(task.listener.view,
				WeShopOrderSubmitView.getActivity(task.listener.view),
				submitOrderResponse.status.message);
	}

}
