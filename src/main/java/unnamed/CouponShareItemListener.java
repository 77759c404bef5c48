package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Privilege-row variant; calls MyCouponActivity.shareCoupon with the bound row's couponId.
 */
final class CouponShareItemListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponShareItemListener(CouponListAdapter paramCouponListAdapter, CouponItem paramCartItem)
	{
		this.adapter = paramCouponListAdapter;
		this.coupon = paramCartItem;
	}

	public final void onClick(View paramView)
	{
		MyCouponActivity.shareCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
