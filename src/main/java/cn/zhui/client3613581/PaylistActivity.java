/*
 * Lists two ways to pay for the action passed in the "ActionItem" extra and holds the state the
 * pay flow shares while it runs. onCreate reads the action, makes the result handler and the two
 * entries, and shows them through an adapter built over this activity. The static accessors let
 * those helper objects read the action and the handler, and set the progress dialog and the
 * server's pay order. The extra must be present, since the action's title is read at the end of
 * onCreate.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayDismissClick;
import unnamed.PayListAdapter;
import unnamed.PayListItem;
import unnamed.PayOrderResponse;
import unnamed.PayResultHandler;

/**
 * The ways to pay for an action.
 */
public class PaylistActivity extends Activity
{
    /** The result that a finished payment hands back. */
    public static final class Config
    {
        /**
         * A public, non-final field, so a caller may replace the value handed back; it starts as
         * the platform's RESULT_OK.
         */
        public int resultOk = RESULT_OK;
    }

    public final Config config = new Config();
    public final ArrayList payItems = new ArrayList();
    /** The action that is paid for. */
    public ActionItem order;

    private Dialog progressDialog;
    private PayOrderResponse orderResponse;
    private Handler handler;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        handler = new PayResultHandler(this);
        // The numbers 1 and 2 are the pay types the two entries carry, and they are listed in that
        // order.
        payItems.add(new PayListItem(this, getString(R.string.pay_type_1), 1));
        payItems.add(new PayListItem(this, getString(R.string.pay_type_2), 2));
        ListView list = new ListView(this);
        list.setId(R.id.pay_list);
        list.setAdapter(new PayListAdapter(this, this));
        setContentView(list);
        setTitle(order.title);
    }

    /** Asks before leaving; leaving hands back the configured result. */
    @Override
    public void onBackPressed()
    {
        // The cancel button has no listener, so it only closes the dialog and the activity stays
        // open.
        new AlertDialog.Builder(this).setTitle(R.string.common_alert).setMessage(R.string.general_return_to_home)
                .setPositiveButton(R.string.common_ok, new PayDismissClick(this)).setNegativeButton(R.string.common_cancel, null).show();
    }

    public void dismissProgress()
    {
        // Does nothing when no dialog has been set or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void setProgressDialog(PaylistActivity activity, Dialog dialog)
    {
        activity.progressDialog = dialog;
    }

    public static PayOrderResponse getOrderResponse(PaylistActivity activity)
    {
        return activity.orderResponse;
    }

    public static void setOrderResponse(PaylistActivity activity, PayOrderResponse response)
    {
        activity.orderResponse = response;
    }

    public static ActionItem getOrder(PaylistActivity activity)
    {
        return activity.order;
    }

    public static Handler getHandler(PaylistActivity activity)
    {
        return activity.handler;
    }
}
