/*
 * Posted by the coupon page loader when the merged list is null or empty: it hides the list and
 * shows the empty view.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

final class ShowEmptyState implements Runnable {
	ShowEmptyState(CouponPageLoader pageLoader) {
		this.pageLoader = pageLoader;
	}

	@Override
	final public void run() {
		MyCouponActivity.getListView(pageLoader.couponActivity).setVisibility(android.view.View.GONE);
		MyCouponActivity.getEmptyView(pageLoader.couponActivity).setVisibility(android.view.View.VISIBLE);
	}

	private CouponPageLoader pageLoader;
}
