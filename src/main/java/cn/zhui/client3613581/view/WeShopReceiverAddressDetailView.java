/*
 * Shows one address as a single text block above an edit button and a make-default button, and
 * sets itself as the activity's result listener so that an edit returning from another screen
 * updates this view. bind must run before the static getters, which hand the activity, record,
 * dialog and handler to the click listeners.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * One delivery address, to edit or to make the default one.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener
{
    private BaseActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so work posted here from a background thread runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced in onActivityResult when an edit comes back, so getReceiverInfo always returns the
     * latest record shown.
     */
    private ReceiverInfo receiverInfo;
    private TextView infoText;

    public WeShopReceiverAddressDetailView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity baseActivity, ReceiverInfo info)
    {
        activity = baseActivity;
        receiverInfo = info;
        progressDialog = LoadingDialog.create(activity);
        activity.resultListener = this;
        Context context = getContext();
        infoText = new TextView(context);
        addView(infoText);
        // Called only after infoText is created and added, because showInfo writes into it.
        showInfo();
        Button edit = new Button(context);
        edit.setId(R.id.orders_edit);
        edit.setText(R.string.orders_edit);
        edit.setOnClickListener(new AddressDetailEditClickListener(this));
        addView(edit);
        Button makeDefault = new Button(context);
        makeDefault.setId(R.id.orders_default);
        makeDefault.setText(R.string.orders_default);
        makeDefault.setOnClickListener(new AddressMakeDefaultClickListener(this));
        addView(makeDefault);
    }

    private void showInfo()
    {
        // Name and mobile go on the first line and the full address on the second; a third line
        // with the default label appears only when isDefault is true.
        infoText.setText(receiverInfo.receiverName + "  " + receiverInfo.mobileNumber + "\n" + receiverInfo.fullAddress + (receiverInfo.isDefault ? "\n" + getResources().getString(R.string.orders_is_default) : ""));
    }

    /** An edited address is shown and handed back to the list. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other request code or result leaves the view unchanged, and data is read only inside
        // this branch.
        if (requestCode == 60234 && resultCode == 10001)
        {
            receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            showInfo();
            // Passes the same intent on as this screen's result, so the screen that opened it
            // receives the edited record under 10001.
            activity.setResult(10001, data);
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v)
    {
        return v.activity;
    }

    public static ProgressDialog getProgressDialog(WeShopReceiverAddressDetailView v)
    {
        return v.progressDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v)
    {
        return v.receiverInfo;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView v)
    {
        return v.handler;
    }

    public static void showMessage(WeShopReceiverAddressDetailView v, BaseActivity activity, String message)
    {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
