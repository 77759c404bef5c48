/*
 * Posted by the draw task when the server reports success: it closes the progress dialog and hands
 * the returned coupon to the activity to display.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

final class DrawCouponSuccess implements Runnable {
	DrawCouponSuccess(DrawCouponTask drawTask, DrawCouponResponse drawResponse) {
		this.drawTask = drawTask;
		this.drawResponse = drawResponse;
	}

	@Override
	final public void run() {
		MyCouponActivity.getProgressDialog(drawTask.couponActivity).dismiss();
		MyCouponActivity.showDrawResult(drawTask.couponActivity, drawResponse.coupon);
	}
	
	private DrawCouponTask drawTask;
	private DrawCouponResponse drawResponse;
}
