/*
 * Posted by the draw task when the server reports failure: it closes the activity's progress
 * dialog and shows the server's status message in a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.MyCouponActivity;

final class DrawCouponFailure implements Runnable {
	DrawCouponFailure(DrawCouponTask drawTask, DrawCouponResponse drawResponse) {
		this.drawTask = drawTask;
		this.drawResponse = drawResponse;
	}

	@Override
	final public void run() {
		MyCouponActivity.getProgressDialog(drawTask.couponActivity).dismiss();

		Toast.makeText(MyCouponActivity.getContext(drawTask.couponActivity), drawResponse.status.message, Toast.LENGTH_SHORT).show();
	}
	
	private DrawCouponTask drawTask;
	private DrawCouponResponse drawResponse;
}
