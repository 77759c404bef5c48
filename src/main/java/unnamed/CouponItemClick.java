/*
 * Item click handler for the coupon list that runs the tapped coupon's action, if it has one,
 * through the action dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponItemClick implements AdapterView.OnItemClickListener {
	public CouponItemClick(MyCouponActivity couponActivity) {
		this.couponActivity = couponActivity;
	}

	@Override
	final public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are shifted by one, so position 1 reads item 0 of the activity's list. Items
		// whose action is null do nothing.
		if (MyCouponActivity.getCouponItems(couponActivity).get(position - 1).action != null) {
			ActionDispatcher.startActionInContext(MyCouponActivity.getContext(couponActivity), MyCouponActivity.getCouponItems(couponActivity).get(position - 1).action, null);
		}
	}
	
	private MyCouponActivity couponActivity;
}
