package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client3613581.R;

/**
 * Screen sizes, resources by name, and the network state.
 */
public final class DensityUtil
{
    private DensityUtil()
    {
    }

    public static int dipToPx(Context context, float dip)
    {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The drawable of this name, 0 when there is none. */
    public static int getResourceId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** Whether a user is logged in; if not, says so and returns false. */
    public static boolean checkLogin(Context context)
    {
        if (!UrlConfig.loginString.equals(""))
            return true;
        Toast.makeText(context, R.string.alert_not_login, Toast.LENGTH_SHORT).show();
        return false;
    }
}
