package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Calls MyCouponActivity.shareCoupon with the couponId of the row this listener was bound to.
 */
final class CouponShareListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponShareListener(CouponListAdapter paramCouponListAdapter, CouponItem paramCartItem)
	{
		this.adapter = paramCouponListAdapter;
		this.coupon = paramCartItem;
	}

	public final void onClick(View paramView)
	{
		MyCouponActivity.shareCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
