package cn.zhui.client3613581;

import android.app.Activity;

/**
 * Paying an order (the pay area's screen): here only its first form, which the order screens start.
 */
public class WeShopPayActivity extends Activity
{
}
