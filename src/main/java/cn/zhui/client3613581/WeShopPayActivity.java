/*
 * Collects what the pay step needs from the intent (order ids, receiver and request code), turns
 * the PayTypeList extra into list entries, and shows them with a title and a back button. The
 * helper objects (adapter, listeners and handlers) drive the payment and reach this activity's
 * state through the static accessors: the order ids, the server's pay order, the progress dialog
 * and the two handlers. For the plug-in path, isPayReady checks for the package, showPayDialog
 * offers a download, updateProgress feeds the download dialog's handler and installApk hands the
 * file to the installer. The plug-in's answer comes back in onActivityResult.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayOrderResponse;
import unnamed.PluginDownloadHandler;
import unnamed.PayResultHandler2;

/**
 * Paying for one order (TID) or several (TIDs) by one of the pay types that the order offers
 * (the "PayTypeList" extra: names such as "umspay", or numbers).
 */
public class WeShopPayActivity extends Activity
{
    /** The package of the umspay plug-in that pay type 5 hands the order to. */
    static final String UMSPAY_PACKAGE = "com.hxcr.umspay";
    /** The pay types by name, at their number: 1 Alipay, 2 UnionPay, 3 and 4 a pay page, 5 umspay. */
    static final java.util.List<String> PAY_TYPES = java.util.Arrays.asList("", "alipay", "unionpay", "alipayweb", "tenpay", "umspay");

    /**
     * Filled in onCreate with one entry per accepted name, in the order of the extra; a name that
     * appears twice gives two entries.
     */
    public final ArrayList payItems = new ArrayList();
    public int progress;
    public int maxProgress;
    public String downloadDir;

    private long tid;
    private String tids;
    private long toUid;
    private int requestCode;
    private boolean payStarted;
    private ProgressDialog progressDialog;
    private PayOrderResponse orderResponse;
    private Handler handler;
    private Handler progressHandler;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // One order comes as TID, a number or a name such as "T1"; several as TIDs, a list or a
        // comma list. The names all go to the server in TIDs.
        Object one = intent.getExtras() == null ? null : intent.getExtras().get("TID");
        Object many = intent.getExtras() == null ? null : intent.getExtras().get("TIDs");
        // Examples: TIDs ["T2","T3"] gives "T2,T3"; TIDs "T2" stays "T2"; no TIDs gives "". If TID
        // "T1" is also given, the result is "T1,T2,T3", while a numeric TID 5 goes to tid and
        // leaves tids as it was.
        tids = many instanceof java.util.List ? android.text.TextUtils.join(",", (java.util.List) many) : many == null ? "" : many.toString();
        if (one instanceof Number)
            tid = ((Number) one).longValue();
        else if (one != null)
            tids = one + (tids.equals("") ? "" : "," + tids);
        // When the extras are missing, the receiver defaults to 0 and the request code to 60234.
        toUid = intent.getLongExtra("toUID", 0);
        requestCode = intent.getIntExtra("RequestCode", 60234);
        // Downloads go to the app's external files folder, or to its internal one when
        // getExternalFilesDir returns null because external storage is unavailable.
        downloadDir = getExternalFilesDir(null) == null ? getFilesDir().getPath() : getExternalFilesDir(null).getPath();
        handler = new PayResultHandler2(this);
        progressHandler = new PluginDownloadHandler(this, Looper.getMainLooper());
        ArrayList types = (ArrayList) intent.getSerializableExtra("PayTypeList");
        for (int i = 0; types != null && i < types.size(); i++)
        {
            String name = String.valueOf(types.get(i));
            // Digits are parsed as the number; a name is looked up in PAY_TYPES ignoring case. So
            // "3" gives 3 and "UnionPay" gives 2, while an unknown name gives -1 and "" gives 0,
            // and both are dropped by the next check. A digit string too long for an int makes
            // parseInt throw NumberFormatException.
            int type = name.matches("\\d+") ? Integer.parseInt(name) : PAY_TYPES.indexOf(name.toLowerCase());
            // Each number kept needs a pay_type_<n> string resource, because the entry's label is
            // looked up by that identifier.
            if (type > 0)
                payItems.add(new PayItem(this, getString(getResources().getIdentifier("pay_type_" + type, "string", getPackageName())), type));
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(R.id.pay_title);
        title.setText(R.string.pay_choose_type);
        layout.addView(title);
        ListView list = new ListView(this);
        list.setId(R.id.pay_list);
        list.setAdapter(new PayItemAdapter(this, this));
        // Height 0 with weight 1 lets the list take the space left over, which keeps the back
        // button at the bottom.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button back = new Button(this);
        back.setId(R.id.pay_back);
        back.setText(R.string.general_return_to_home);
        back.setOnClickListener(new PayConfirmListener(this));
        layout.addView(back);
        setContentView(layout);
    }

    /** The umspay plug-in answers request 0: whether it was paid is asked of the server. */
    @Override
    protected void onActivityResult(int request, int result, Intent data)
    {
        super.onActivityResult(request, result, data);
        // Only request code 0 opens the dialog; other results are ignored here. The result code is
        // passed to the check listener, and cancel only closes the dialog.
        if (request == 0)
            new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(R.string.pay_check_ask)
                    .setPositiveButton(R.string.pay_check, new PayCheckClickListener(this, result))
                    .setNegativeButton(R.string.cancel, null).show();
    }

    /** Offers to download the umspay plug-in. */
    public void showPayDialog()
    {
        // Closes the progress dialog first, so it is not left on screen under the question.
        dismissProgress();
        new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(R.string.download_swipepay)
                .setPositiveButton(R.string.ok, new DownloadClickListener(this))
                .setNegativeButton(R.string.cancel, new DismissClickListener(this)).show();
    }

    public void dismissProgress()
    {
        // Does nothing when no dialog is set or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void hideProgress()
    {
        dismissProgress();
    }

    public static String getTids(WeShopPayActivity activity)
    {
        return activity.tids;
    }

    public static long getTid(WeShopPayActivity activity)
    {
        return activity.tid;
    }

    public static long getToUid(WeShopPayActivity activity)
    {
        return activity.toUid;
    }

    public static int getRequestCode(WeShopPayActivity activity)
    {
        return activity.requestCode;
    }

    public static ProgressDialog getProgressDialog(WeShopPayActivity activity)
    {
        return activity.progressDialog;
    }

    public static void setProgressDialog(WeShopPayActivity activity, Dialog dialog)
    {
        // The dialog must be a ProgressDialog or null, otherwise the cast throws
        // ClassCastException.
        activity.progressDialog = (ProgressDialog) dialog;
    }

    /**
     * The download dialog and the progress dialog share one field, so setting one replaces the
     * other and dismissProgress closes whichever is set.
     */
    public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog)
    {
        activity.progressDialog = dialog;
    }

    /** A progress dialog with the message, not shown yet. */
    public static ProgressDialog createDialog(WeShopPayActivity activity, Context context, String message)
    {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    /** Whether the umspay plug-in is installed. */
    public static boolean isPayReady(WeShopPayActivity activity)
    {
        try
        {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is turned into false.
            activity.getPackageManager().getPackageInfo(UMSPAY_PACKAGE, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static PayOrderResponse getOrderResponse(WeShopPayActivity activity)
    {
        return activity.orderResponse;
    }

    public static void setOrderResponse(WeShopPayActivity activity, PayOrderResponse response)
    {
        activity.orderResponse = response;
    }

    /** The pay order that the server made for this payment. */
    public static PayOrderResponse getPayInfo(WeShopPayActivity activity)
    {
        // Returns the same field as getOrderResponse, which is null until a response has been set.
        return activity.orderResponse;
    }

    public static String getOrderId(WeShopPayActivity activity)
    {
        // An empty string rather than null before any response is set.
        return activity.orderResponse == null ? "" : activity.orderResponse.orderId;
    }

    public static void setPayStarted(WeShopPayActivity activity, boolean started)
    {
        activity.payStarted = started;
    }

    public static Handler getHandler(WeShopPayActivity activity)
    {
        return activity.handler;
    }

    /** Tells the download dialog where the download is (what: 0 start, 1 progress, 2 done). */
    public static void updateProgress(WeShopPayActivity activity, int what)
    {
        // Sent through a handler on the main looper, so this may be called from any thread and the
        // dialog is still updated on the main thread.
        activity.progressHandler.sendEmptyMessage(what);
    }

    /** Hands the downloaded plug-in to the package installer. */
    public static void installApk(WeShopPayActivity activity, String path)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system open the file with its package installer.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
