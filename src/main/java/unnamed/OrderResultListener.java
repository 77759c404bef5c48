/*
 * Reloads the order list from page 1 whenever an activity result arrives with code 60235, whatever
 * the request code. It clears the list, resets the page and runs the view's load task on a new
 * thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 收到指定结果码后重新加载订单列表
 *
 */
public final class OrderResultListener
	implements ActivityResultListener {

	private WeShopMyOrderView view;

	/**
	 * 构造
	 * @param weShopMyOrderView 订单界面
	 */
	public OrderResultListener(
		final WeShopMyOrderView weShopMyOrderView) {

		this.view = weShopMyOrderView;
	}

	@Override
	public final void onActivityResult(
		final int requestCode,
		final int resultCode, final Intent data) {

		if (resultCode == 60235) {
			WeShopMyOrderView.getOrderList(view).clear();
			WeShopMyOrderView.setPage(view, 1);
			new Thread(WeShopMyOrderView.getLoadTask(view)).start();
		}
	}
}
