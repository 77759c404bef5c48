/*
 * Holds the order submit view and passes it to the static applyCouponCode on each click. The
 * listener keeps no other state, so one instance can serve several buttons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 提单界面点击事件监听
 *
 */
public final class CouponCodeApplyListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param weShopOrderSubmitView 订单界面
	 */
	public CouponCodeApplyListener(
		final WeShopOrderSubmitView weShopOrderSubmitView) {
		this.view = weShopOrderSubmitView;
	}

	/**
	 * The clicked view is ignored; every click goes to WeShopOrderSubmitView.applyCouponCode.
	 */
	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.applyCouponCode(view);
	}
}
