/*
 * Passes an order group to the order view it wraps so the view can show it.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMyOrderView;

public class WeShopOrderHelper {

	/** 微店我的订单视图 */
	public final WeShopMyOrderView weShopOrderView;

	public WeShopOrderHelper(WeShopMyOrderView view) {
		weShopOrderView = view;
	}

	public void showOrder(OrderGroup order) {
		weShopOrderView.showOrder(order);
	}

}
