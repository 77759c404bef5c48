/*
 * Background job that asks the server to redeem a coupon code and routes the outcome back through
 * the coupon activity's handler. The code goes into the key parameter, the reply becomes a draw
 * response, and success or failure is posted as its own task. Those tasks reach the activity
 * through this task's package-visible field.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client3613581.MyCouponActivity;
import cn.zhui.client3613581.R;

public final class DrawCouponTask implements Runnable {
	public DrawCouponTask(MyCouponActivity couponActivity, String couponCode) {
		this.couponActivity = couponActivity;
		this.couponCode = couponCode;
	}

	@Override
	final public void run() {
		try {
			Context context = MyCouponActivity.getContext(couponActivity);
			
			// Uri.encode escapes characters such as spaces or ampersands so the code can't break
			// the query string.
			String url = UrlConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + Uri.encode(couponCode) + UrlConfig.getCommonParams(context);
			DrawCouponResponse response = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
			// Both outcomes dismiss the progress dialog on the UI thread; an exception dismisses it and
			// shows a network error.
			if (response.status.success) {
				MyCouponActivity.getHandler(couponActivity).post(new DrawCouponSuccess(this, response));
			}
			else {
				MyCouponActivity.getHandler(couponActivity).post(new DrawCouponFailure(this, response));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getProgressDialog(couponActivity).dismiss();
			MyCouponActivity.getHandler(couponActivity).post(new ToastRunnable(MyCouponActivity.getContext(couponActivity), MyCouponActivity.getContext(couponActivity).getString(R.string.error_network)));
		}
	}
	
	final MyCouponActivity couponActivity;
	private String couponCode;
}
