/*
 * Background job that fetches the user's coupon list from the server, stores the items on the
 * coupon activity, and posts a task to the activity's handler that shows either the list or the
 * empty view. A response whose status is not successful changes nothing, and any exception is only
 * printed, so the screen stays as it was.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponListLoader implements Runnable {
	public CouponListLoader(MyCouponActivity couponActivity) {
		this.couponActivity = couponActivity;
	}

	@Override
	final public void run() {
		try {
			Context context = MyCouponActivity.getContext(couponActivity);
			String url = UrlConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + UrlConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			if (response.status.success) {
				// The items are stored before the check below, so a null or empty result still
				// replaces what the activity held.
				MyCouponActivity.setCouponItems(couponActivity, response.items);
				if (MyCouponActivity.getCouponItems(couponActivity) != null && MyCouponActivity.getCouponItems(couponActivity).size() > 0) {
					MyCouponActivity.getHandler(couponActivity).post(new ShowCouponList(this));
				}
				else {
					MyCouponActivity.getHandler(couponActivity).post(new ShowEmptyCoupons(this));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final MyCouponActivity couponActivity;
}
