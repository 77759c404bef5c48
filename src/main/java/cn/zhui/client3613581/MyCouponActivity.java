package cn.zhui.client3613581;

import android.app.Activity;

/**
 * The user's coupons.
 */
public class MyCouponActivity extends Activity
{
}
