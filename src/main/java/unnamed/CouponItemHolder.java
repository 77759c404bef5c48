/*
 * View holder kept as the tag of compact coupon rows; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponItemHolder
{
	ImageView icon;
	TextView title;
	TextView amount;
	TextView expiry;
	TextView status;

	CouponItemHolder(MyCouponActivity paramMyCouponActivity)
	{
	}
}
