/*
 * Posted by the coupon list loader when items were found: it shows the list, hides the empty view
 * and attaches a new adapter over the activity's current items.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

final class ShowCouponList implements Runnable {
	ShowCouponList(CouponListLoader listLoader) {
		this.listLoader = listLoader;
	}

	@Override
	final public void run() {
		MyCouponActivity.getListView(listLoader.couponActivity).setVisibility(android.view.View.VISIBLE);
		MyCouponActivity.getEmptyView(listLoader.couponActivity).setVisibility(android.view.View.GONE);
		MyCouponActivity.getListView(listLoader.couponActivity).setAdapter(new CouponListAdapter(listLoader.couponActivity, MyCouponActivity.getContext(listLoader.couponActivity), MyCouponActivity.getCouponItems(listLoader.couponActivity)));
	}

	private CouponListLoader listLoader;
}
