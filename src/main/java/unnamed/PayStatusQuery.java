/*
 * Checks that the package "com.hxcr.umspay" is installed and, if so, starts its Initialize
 * activity for a result with request code 0, passing the order text as "xml". query only forwards
 * to queryStatus with orderNo in the xml slot, so both return the same codes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hxcr.umspay.activity.Initialize;

/**
 * Starts the umspay plug-in with an order for request 0; answers 0 when it started, -1 when the
 * plug-in is not installed.
 */
public final class PayStatusQuery
{
    private PayStatusQuery()
    {
    }

    public static int queryStatus(Activity activity, String a, String b, String xml, String mode)
    {
        try
        {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only path to -1.
            activity.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return -1;
        }
        Intent intent = new Intent(activity, Initialize.class);
        intent.putExtra("xml", xml);
        // "istest" is "0" only for mode "00"; any other mode gives "1", and a null mode throws
        // here.
        intent.putExtra("istest", mode.equals("00") ? "0" : "1");
        activity.startActivityForResult(intent, 0);
        return 0;
    }

    public static int query(Activity activity, String a, String b, String orderNo, String mode)
    {
        return queryStatus(activity, a, b, orderNo, mode);
    }
}
