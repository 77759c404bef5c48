/*
 * Share-button handler for privilege rows. It passes the adapter's activity and the id of the
 * coupon captured at bind time to MyCouponActivity.shareCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

final class CouponShareItemListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponShareItemListener(CouponListAdapter adapter, CouponItem coupon)
	{
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view)
	{
		MyCouponActivity.shareCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
