/*
 * Click handler on the order submit view. Only the view is held; the order info and its action are
 * looked up on each tap, so it always uses the info the view holds at that moment.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 订单提交页面中执行动作的点击监听器
 * */
public final class OrderSubmitActionClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	/**
	 * 
	 * @param submitView 订单提交视图
	 */
	public OrderSubmitActionClickListener(WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	/**
	 * Runs the action stored in the submit view's order info from that view's activity, passing
	 * null as the third argument.
	 */
	public final void onClick(View v) {
		ActionDispatcher.startAction(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).action, null);
	}

}
