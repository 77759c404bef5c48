/*
 * check returns true when the PackageManager knows com.hxcr.umspay; otherwise it shows a long
 * toast and returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.zhui.client3613581.R;

/**
 * Checks that the secure-pay plug-in is installed before paying with it; tells the user when not.
 */
public class ConnectionChecker
{
    private final Activity activity;

    public ConnectionChecker(Activity activity)
    {
        this.activity = activity;
    }

    public boolean check()
    {
        try
        {
            // The returned PackageInfo is discarded: the test is only whether the lookup throws
            // NameNotFoundException.
            activity.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Toast.makeText(activity, R.string.pay_plugin_missing, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
