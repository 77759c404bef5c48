/*
 * View holder kept as the tag of full coupon rows, including the use and share buttons; the
 * constructor ignores its activity argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponDetailHolder
{
	ImageView icon;
	TextView title;
	TextView amount;
	TextView expiry;
	TextView dateRange;
	TextView useButton;
	TextView shareButton;
	TextView noteView;

	CouponDetailHolder(MyCouponActivity paramMyCouponActivity)
	{
	}
}
