/*
 * Click handler for the coupon code dialog that sends the typed code to the coupon activity's draw
 * routine when the field has text, and closes the dialog in every case.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponCodeSubmitClick implements View.OnClickListener {
	public CouponCodeSubmitClick(MyCouponActivity couponActivity, EditText codeInput, Dialog dialog) {
		this.couponActivity = couponActivity;
		this.codeInput = codeInput;
		this.dialog = dialog;
	}

	@Override
	final public void onClick(View notUsed) {
		// An empty field skips the draw, but the dialog below still closes.
		if (codeInput.getText().length() > 0 && !codeInput.getText().equals("")) {
			MyCouponActivity.drawCoupon(couponActivity, codeInput.getText().toString());
		}
		dialog.dismiss();
	}

	private EditText codeInput;
	private Dialog dialog;
	private MyCouponActivity couponActivity;
}
