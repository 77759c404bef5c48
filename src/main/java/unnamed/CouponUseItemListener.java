/*
 * Use-button handler for privilege rows that forwards the captured coupon's id to
 * MyCouponActivity.useCoupon, together with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

final class CouponUseItemListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponUseItemListener(CouponListAdapter adapter, CouponItem coupon)
	{
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public final void onClick(View view)
	{
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
