/*
 * Static helpers shared across the app: unit conversion, resource lookup by name, network state,
 * JPEG compression, a login gate, cache-file naming and price formatting. Only checkLogin touches
 * shared state, through UrlConfig.loginString and the flag on MyApplication.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.MyApplication;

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
        // Adding 0.5 before the cast rounds to the nearest pixel: 33 dip at density 1.5 is 49.5,
        // which plus 0.5 casts to 50.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The drawable of this name, 0 when there is none. */
    public static int getResourceId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The picture as JPEG bytes; small keeps a lower quality. */
    public static byte[] compress(android.graphics.Bitmap bitmap, boolean small)
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality is 60 for small and 85 otherwise, on the 0 to 100 scale of Bitmap.compress.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, small ? 60 : 85, out);
        return out.toByteArray();
    }

    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * Whether a user is logged in (holds a session). When not, opens the phone-and-code login
     * screen, once however quickly the callers ask again, and answers false.
     */
    public static boolean checkLogin(Context context)
    {
        // Any non-empty loginString counts as logged in, with no further check.
        if (!UrlConfig.loginString.equals(""))
            return true;
        if (!MyApplication.getFlag())
        {
            // The flag is set before the screen starts, so calls that arrive while it is set go
            // straight to false.
            MyApplication.setFlag(MyApplication.instance, true);
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("WeShopLogin", true);
            context.startActivity(intent);
            // LoginOpeningResetTask runs on the main looper 1000 ms later, whichever thread
            // called.
            new Handler(Looper.getMainLooper()).postDelayed(new LoginOpeningResetTask(MyApplication.instance), 1000);
        }
        return false;
    }

    /** A name for a cache file made from an address: the same address gives the same name. */
    public static String hash(String text)
    {
        // toHexString treats the hash as unsigned, so a hash of -1 gives "ffffffff".
        return Integer.toHexString(text.hashCode());
    }

    /** A price as shown: two decimals ("39" gives "39.00"); text that is no number stays. */
    public static String formatPrice(String price)
    {
        try
        {
            // Locale.US keeps a dot as the decimal mark whatever the device locale, so 2.5 gives
            // "2.50".
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
        }
        catch (NumberFormatException e)
        {
            return price;
        }
    }
}
