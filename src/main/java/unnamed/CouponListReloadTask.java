/*
 * Each run calls the static MyCouponActivity.loadCoupons for the activity given at construction
 * and does nothing else.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Same body as CouponReloadTask; both call loadCoupons.
 */
public final class CouponListReloadTask implements Runnable {
	public CouponListReloadTask(MyCouponActivity couponActivity) {
		this.couponActivity = couponActivity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(couponActivity);
	}

	private MyCouponActivity couponActivity;
}
