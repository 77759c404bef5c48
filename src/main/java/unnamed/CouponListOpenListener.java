/*
 * Holds the order submit view from its constructor. The listener has no other state, and the
 * coupon-list work sits in the static WeShopOrderSubmitView.showCouponList.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 订单界面的点击监听器
 *
 */
public final class CouponListOpenListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param weShopOrderSubmitView 订单界面
	 */
	public CouponListOpenListener(
		final WeShopOrderSubmitView weShopOrderSubmitView) {
		this.view = weShopOrderSubmitView;
	}

	/**
	 * Forwards every click, whatever view was clicked, to WeShopOrderSubmitView.showCouponList.
	 */
	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.showCouponList(view);
	}
}
