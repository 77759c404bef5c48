/*
 * Posted by the coupon list loader when no items came back: it hides the list view and shows the
 * empty view.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

final class ShowEmptyCoupons implements Runnable {
	ShowEmptyCoupons(CouponListLoader listLoader) {
		this.listLoader = listLoader;
	}

	@Override
	final public void run() {
		MyCouponActivity.getListView(listLoader.couponActivity).setVisibility(android.view.View.GONE);
		MyCouponActivity.getEmptyView(listLoader.couponActivity).setVisibility(android.view.View.VISIBLE);
	}

	private CouponListLoader listLoader;
}
