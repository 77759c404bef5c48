/*
 * Calls MyCouponActivity.refreshAdapter for the loader's activity. The loader is stored, so the
 * activity is looked up only when run executes.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Runs on the UI thread to refresh the adapter after a page has been merged into the items.
 */
final class ShowCouponPages implements Runnable {
	ShowCouponPages(CouponPageLoader pageLoader) {
		this.pageLoader = pageLoader;
	}

	@Override
	final public void run() {
		MyCouponActivity.refreshAdapter(pageLoader.couponActivity);
	}

	private CouponPageLoader pageLoader;
}
