/*
 * Use-button handler for type 1 and type 3 rows that calls MyCouponActivity.useCoupon with the
 * adapter's activity and the coupon id captured at bind time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

final class CouponUseListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponUseListener(CouponListAdapter adapter, CouponItem coupon)
	{
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view)
	{
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
