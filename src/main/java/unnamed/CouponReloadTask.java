package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Runnable that reloads the coupon screen by calling the activity's loadCoupons on whichever
 * thread runs it.
 */
public final class CouponReloadTask implements Runnable {
	public CouponReloadTask(MyCouponActivity couponActivity) {
		this.couponActivity = couponActivity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(couponActivity);
	}

	private MyCouponActivity couponActivity;
}
