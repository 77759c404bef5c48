package unnamed;

import android.content.Context;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Redeems a coupon code on a background thread and posts the outcome to the UI thread.
 */
public final class DrawCouponTask implements Runnable {
	public DrawCouponTask(MyCouponActivity couponActivity, String couponCode) {
		this.couponActivity = couponActivity;
		this.couponCode = couponCode;
	}

	@Override
	final public void run() {
		try {
			Context context = MyCouponActivity.getContext(couponActivity);
			String couponCode = this.couponCode;
			
			String url = UrlConfig.baseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + couponCode + UrlConfig.commonParams(context);
			DrawCouponResponse response = new DrawCouponResponse(HttpClient.get(context, url, 0, true, false));
			// Both outcomes dismiss the progress dialog on the UI thread; an exception is only
			// logged.
			if (response.status.success) {
				MyCouponActivity.getHandler(couponActivity).post(new DrawCouponSuccess(this, response));
			}
			else {
				MyCouponActivity.getHandler(couponActivity).post(new DrawCouponFailure(this, response));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final MyCouponActivity couponActivity;
	private String couponCode;
}
