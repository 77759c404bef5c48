package unnamed;

import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * Privilege-row variant; calls MyCouponActivity.useCoupon with the bound row's couponId.
 */
final class CouponUseItemListener
implements View.OnClickListener
{
	private CouponItem coupon;
	private CouponListAdapter adapter;

	CouponUseItemListener(CouponListAdapter paramCouponListAdapter, CouponItem paramCartItem)
	{
		this.adapter = paramCouponListAdapter;
		this.coupon = paramCartItem;
	}

	public final void onClick(View paramView)
	{
		MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.couponId);
	}
}
