package cn.zhui.client3613581;

import android.app.Activity;

/**
 * A dispute about an order.
 */
public class WeShopArgueActivity extends Activity
{
}
