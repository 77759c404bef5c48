package cn.zhui.client3613581;

import android.app.Activity;

/**
 * The ways to pay for an action.
 */
public class PaylistActivity extends Activity
{
}
