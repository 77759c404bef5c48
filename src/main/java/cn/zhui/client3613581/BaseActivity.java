package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;

/**
 * The generic screen: shows the view that the intent's extras name.
 */
public class BaseActivity extends Activity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
