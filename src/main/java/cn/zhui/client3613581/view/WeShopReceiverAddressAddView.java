/*
 * Builds the address form entirely in code and keeps every widget and value in fields that other
 * classes reach through static accessors taking the view as their first argument. bind must run
 * once before any accessor is used. It creates the progress dialog, reads the intent, sets
 * AddressAddActivityResultListener as the activity's result listener, and appends the region row,
 * the four text fields, the default checkbox and the save button in that order. The region row's
 * taps go to RegionPickClickListener, and the save button's taps go to
 * AddressAddSaveClickListener.
 */
package cn.zhui.client3613581.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * Adds a delivery address, or edits one when the intent's IsModify is set.
 */
public class WeShopReceiverAddressAddView extends LinearLayout
{
    public ProgressDialog progressDialog;
    private BaseActivity activity;
    /**
     * Bound to the main looper, so runnables posted to it from a worker thread run on the UI
     * thread, where the widgets may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty record for a new address; bind replaces it with the intent's record only
     * when modify is set.
     */
    private ReceiverInfo receiverInfo = new ReceiverInfo();
    private boolean modify;
    /**
     * Raw list that stays null until setPreCities is called.
     */
    private ArrayList preCities;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private EditText streetEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText zipCodeEdit;
    private CheckBox defaultBox;

    public WeShopReceiverAddressAddView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Creates a field with the given hint resource and initial text, appends it below the views
     * added so far, and returns it, so the order of calls to this method sets the order of the
     * fields on screen.
     */
    private EditText edit(int hint, String text)
    {
        EditText edit = new EditText(getContext());
        edit.setHint(hint);
        edit.setText(text);
        addView(edit);
        return edit;
    }

    /**
     * Every view is appended, so a second call adds a second copy of the whole form and replaces
     * the activity's result listener again.
     */
    public void bind(BaseActivity baseActivity, Intent intent)
    {
        activity = baseActivity;
        progressDialog = LoadingDialog.create(activity);
        // A missing extra counts as false, which means a new address.
        modify = intent.getBooleanExtra("IsModify", false);
        if (modify)
            receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
        // Replaces whatever result listener the activity held before.
        activity.resultListener = new AddressAddActivityResultListener(this);
        Context context = getContext();
        LinearLayout region = new LinearLayout(context);
        region.setId(R.id.orders_region);
        provinceText = new TextView(context);
        cityText = new TextView(context);
        districtText = new TextView(context);
        // Only the province view gets the hint, so an unset region shows one prompt rather than
        // three.
        provinceText.setHint(R.string.orders_region);
        region.addView(provinceText);
        region.addView(cityText);
        region.addView(districtText);
        region.setOnClickListener(new RegionPickClickListener(this));
        addView(region);
        // An edited address's region names are the first words of its full address.
        String[] words = receiverInfo.fullAddress.split(" ", 4);
        // With a limit of 4, the last element keeps everything after the third space, so "A B C 12
        // Road" gives A, B and C as the region and "12 Road" as the rest. With fewer than three
        // spaces, or for a new address, the region views stay empty.
        if (modify && words.length == 4)
        {
            provinceText.setText(words[0]);
            cityText.setText(words[1]);
            districtText.setText(words[2]);
        }
        streetEdit = edit(R.string.orders_street, receiverInfo.street);
        nameEdit = edit(R.string.orders_name, receiverInfo.receiverName);
        mobileEdit = edit(R.string.orders_mobile, receiverInfo.mobileNumber);
        zipCodeEdit = edit(R.string.orders_zip, receiverInfo.postCode);
        defaultBox = new CheckBox(context);
        defaultBox.setText(R.string.orders_default);
        // Checked if the record is already the default or if the caller passed IsFirst as true;
        // the user can still clear it before saving.
        defaultBox.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
        addView(defaultBox);
        Button save = new Button(context);
        save.setId(R.id.orders_submit);
        save.setText(R.string.orders_save);
        save.setOnClickListener(new AddressAddSaveClickListener(this));
        addView(save);
    }

    /**
     * Each static getter returns the field as it is, so it gives null if bind has not run yet.
     */
    public static BaseActivity getActivity(WeShopReceiverAddressAddView v)
    {
        return v.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView v)
    {
        return v.handler;
    }

    /**
     * The OK button runs AddressAddOkClickListener for this view; the activity argument is used
     * only to build the dialog.
     */
    public static void showMessage(WeShopReceiverAddressAddView v, Activity activity, String message)
    {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new AddressAddOkClickListener(v)).show();
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v)
    {
        return v.receiverInfo;
    }

    /** The province, city and district chosen in the picker. */
    public static void setPreCities(WeShopReceiverAddressAddView v, ArrayList cities)
    {
        v.preCities = cities;
    }

    public static ArrayList getPreCities(WeShopReceiverAddressAddView v)
    {
        return v.preCities;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView v)
    {
        return v.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView v)
    {
        return v.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView v)
    {
        return v.districtText;
    }

    public static EditText getStreetEdit(WeShopReceiverAddressAddView v)
    {
        return v.streetEdit;
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView v)
    {
        return v.nameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView v)
    {
        return v.mobileEdit;
    }

    public static EditText getZipCodeEdit(WeShopReceiverAddressAddView v)
    {
        return v.zipCodeEdit;
    }

    public static boolean isDefaultAddress(WeShopReceiverAddressAddView v)
    {
        // Reads the checkbox when called, so it reflects the user's latest choice; it throws
        // NullPointerException if bind has not run.
        return v.defaultBox.isChecked();
    }

    public static boolean isModify(WeShopReceiverAddressAddView v)
    {
        return v.modify;
    }
}
