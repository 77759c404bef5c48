package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: the app's home screen.
 */
public class main extends Activity
{
    private static main current;

    public boolean enabled;

    /** The running home screen. */
    public static main getInstance(Activity activity)
    {
        return current;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        current = this;
        setContentView(R.layout.main);
    }
}
