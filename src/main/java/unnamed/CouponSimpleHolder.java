/*
 * View holder kept as the tag of compact privilege rows, holding icon, title and status.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponSimpleHolder
{
	ImageView icon;
	TextView title;
	TextView status;

	CouponSimpleHolder(MyCouponActivity paramMyCouponActivity)
	{
	}
}
