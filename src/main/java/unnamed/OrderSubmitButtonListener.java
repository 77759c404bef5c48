/*
 * Click handler on the order submit view that lets the order be sent only when a receiver is
 * present. It then shows the view's progress dialog and runs SubmitOrderTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 提交订单事件
 *
 */
public final class OrderSubmitButtonListener
	implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param orderSubmitView 订单提交界面
	 */
	public OrderSubmitButtonListener(
		final WeShopOrderSubmitView orderSubmitView) {
		this.view = orderSubmitView;
	}

	@Override
	public final void onClick(final View v) {
		// A receiver is required. Without one the user is asked for an address and nothing is
		// sent. SubmitOrderTask dismisses the dialog shown here.
		if (WeShopOrderSubmitView.getOrderInfo(view).receiver != null) {
			// The dialog is shown before the thread starts, so it is already up by the time the
			// task can finish.
			WeShopOrderSubmitView.getProgressDialog(view).show();
			new Thread(new SubmitOrderTask(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(view,
					WeShopOrderSubmitView.getActivity(view),
					"请填写收货地址！");
		}
	}
}
