/*
 * Shows a single-item order confirmation. bind fetches the order data on a worker thread, and show
 * builds the receiver block, item line, count, coupon, note, payable total and submit button
 * inside a ScrollView. The listener classes outside this file work on the view through its static
 * accessors: they change the receiver, region, count, discount, freight and total, and gather the
 * coupon id, note and deliver params for the submit. bind must run before any of them, since they
 * read orderInfo and the views that show creates. totalPrice is computed once in show and
 * afterwards changes only through setTotalPrice.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The confirmation of buying one item: receiver, count, coupon, note, total and submit.
 */
public class WeShopOrderSubmitView extends LinearLayout
{
    private BaseActivity activity;
    /** The screen that hosts this view, where the coupon input is shown. */
    public Context hostContext;
    private OrderSubmitInfo orderInfo;
    /**
     * Bound to the main looper so the load thread can post its result where views may be touched.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    private Dialog countDialog;
    private LinearLayout addressLayout;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;
    private TextView noAddressView;
    private TextView countText;
    private TextView couponText;
    private LinearLayout couponLayout;
    private EditText couponCodeEdit;
    private EditText commentEdit;
    private TextView totalText;
    /**
     * Stays 0 until a receiver arrives with the order data or through setReceiverId.
     */
    private long receiverId;
    /**
     * Taken from the receiver's cityId in show; setRegionId changes it.
     */
    private int regionId;
    private int selectedCount;
    private boolean countChanged;
    private CheckResult checkResult;
    private double discount;
    private double freight;
    private double totalPrice;
    /**
     * Stays -1 until setCouponId is called.
     */
    private int couponId = -1;
    private String buyComment = "";
    /**
     * Extra params for the submit, each begun with '&'; appendDeliver adds to it and
     * applyCouponCode replaces it whole.
     */
    private String deliver = "";

    public WeShopOrderSubmitView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Loads the confirmation for the action's "&SkuID=..&BuyCount=..". */
    public void bind(BaseActivity baseActivity, final ActionItem action)
    {
        activity = baseActivity;
        // hostContext starts as the activity and, being public, may be reassigned.
        hostContext = baseActivity;
        progressDialog = LoadingDialog.create(activity);
        // Results from screens started here go to AddressResultListener, which holds this view.
        activity.resultListener = new AddressResultListener(this);
        final WeShopOrderSubmitView view = this;
        new Thread()
        {
            public void run()
            {
                // The action param is sent as it is; the network call runs on this new thread.
                final OrderSubmitInfo info = ApiClient.loadOrderSubmit(activity, action.actionParam);
                uiHandler.post(new Runnable()
                {
                    public void run()
                    {
                        // On failure no layout is built and only the server's message is shown, in
                        // a dialog that just closes.
                        if (info.status.success)
                            show(info);
                        else
                            showMessage(view, activity, info.status.message);
                    }
                });
            }
        }.start();
    }

    private TextView text(LinearLayout parent, int id)
    {
        TextView text = new TextView(getContext());
        // An id of 0 leaves the view without an id.
        if (id != 0)
            text.setId(id);
        parent.addView(text);
        return text;
    }

    private void show(OrderSubmitInfo info)
    {
        orderInfo = info;
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addressLayout = new LinearLayout(context);
        addressLayout.setOrientation(VERTICAL);
        addressLayout.setId(R.id.orders_address);
        receiverNameText = text(addressLayout, 0);
        receiverPhoneText = text(addressLayout, 0);
        receiverAddressText = text(addressLayout, 0);
        noAddressView = text(addressLayout, 0);
        noAddressView.setText(R.string.orders_no_address);
        addressLayout.setOnClickListener(new AddressClickListener(this));
        content.addView(addressLayout);
        // Without a receiver, the three receiver lines stay empty and the no-address line stays
        // visible. receiverId and regionId keep their defaults of 0.
        if (info.receiver != null)
        {
            receiverNameText.setText(info.receiver.receiverName);
            receiverPhoneText.setText(info.receiver.mobileNumber);
            receiverAddressText.setText(info.receiver.fullAddress);
            noAddressView.setVisibility(GONE);
            receiverId = info.receiver.id;
            regionId = info.receiver.cityId;
        }
        text(content, 0).setText(info.sku.title + "  " + info.sku.price.format());
        countText = text(content, R.id.orders_count);
        // The count is made a String first; TextView.setText(int) would treat the number as a
        // resource id.
        countText.setText("" + info.sku.buyCount);
        countText.setOnClickListener(new CountDialogOpenListener(this));
        couponText = text(content, R.id.orders_coupon);
        couponText.setText(R.string.orders_coupon);
        couponText.setOnClickListener(new CouponListOpenListener(this));
        couponLayout = new LinearLayout(context);
        // Hidden at first; applyCouponCode hides it again after a code is used.
        couponLayout.setVisibility(GONE);
        content.addView(couponLayout);
        commentEdit = new EditText(context);
        commentEdit.setId(R.id.orders_note);
        commentEdit.setHint(R.string.orders_note);
        content.addView(commentEdit);
        discount = info.discount;
        freight = info.freight;
        // Unit price parsed from text, times count, less discount, plus freight. Price "12.50",
        // count 2, discount 3 and freight 5 give 25 - 3 + 5 = 27, shown as "27.00". A price value
        // that is not a number makes parseDouble throw.
        totalPrice = Double.parseDouble(info.sku.price.value) * info.sku.buyCount - discount + freight;
        totalText = text(content, R.id.orders_payable);
        totalText.setText(getTotalPrefix(this) + String.format("%.2f", totalPrice));
        Button submit = new Button(context);
        submit.setId(R.id.orders_submit);
        submit.setText(R.string.orders_submit);
        submit.setOnClickListener(new OrderSubmitButtonListener(this));
        content.addView(submit);
        // The extra button appears only when the server sends an action.
        if (info.action != null)
        {
            Button more = new Button(context);
            more.setText(info.action.title);
            more.setOnClickListener(new OrderSubmitActionClickListener(this));
            content.addView(more);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll);
    }

    /** The typed coupon code's field and its button, in the coupon layout. */
    public void showCouponInput(Context context, LinearLayout layout)
    {
        // Only the first call adds the field and button; later calls return at once.
        if (couponCodeEdit != null)
            return;
        couponCodeEdit = new EditText(context);
        layout.addView(couponCodeEdit);
        Button use = new Button(context);
        use.setText(android.R.string.ok);
        use.setOnClickListener(new CouponCodeApplyListener(this));
        layout.addView(use);
    }

    /** The coupon and red-packet choices. */
    public static void showCouponList(WeShopOrderSubmitView v)
    {
        // Titles follow the order of orderInfo.coupons, so the clicked index picks the matching
        // coupon; needs show to have run.
        Dialog dialog = new Dialog(v.activity);
        List<String> titles = new ArrayList<String>();
        for (CouponInfo coupon : v.orderInfo.coupons)
            titles.add(coupon.title);
        ApiClient.showList(dialog, titles, new CouponSelectListener(v, dialog));
    }

    /** The typed coupon code goes with the order. */
    public static void applyCouponCode(WeShopOrderSubmitView v)
    {
        // Needs showCouponInput to have run, since it reads couponCodeEdit. The code is
        // URI-encoded and replaces everything in deliver, so params appended before are dropped.
        v.deliver = "&couponCode=" + android.net.Uri.encode(v.couponCodeEdit.getText().toString());
        v.couponLayout.setVisibility(GONE);
        // The coupon line now shows the typed code instead of its label.
        v.couponText.setText(v.couponCodeEdit.getText());
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v)
    {
        return v.activity;
    }

    public static ProgressDialog getProgressDialog(WeShopOrderSubmitView v)
    {
        return v.progressDialog;
    }

    public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView v)
    {
        return v.orderInfo;
    }

    public static SkuInfo getSkuInfo(WeShopOrderSubmitView v)
    {
        // Reads through orderInfo, so it needs a successful load first.
        return v.orderInfo.sku;
    }

    public static Handler getUiHandler(WeShopOrderSubmitView v)
    {
        return v.uiHandler;
    }

    public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message)
    {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static LinearLayout getAddressLayout(WeShopOrderSubmitView v)
    {
        return v.addressLayout;
    }

    public static TextView getReceiverNameText(WeShopOrderSubmitView v)
    {
        return v.receiverNameText;
    }

    public static TextView getReceiverPhoneText(WeShopOrderSubmitView v)
    {
        return v.receiverPhoneText;
    }

    public static TextView getReceiverAddressText(WeShopOrderSubmitView v)
    {
        return v.receiverAddressText;
    }

    public static View getNoAddressView(WeShopOrderSubmitView v)
    {
        return v.noAddressView;
    }

    /** The order goes to this receiver from now on. */
    public static void setReceiverId(WeShopOrderSubmitView v, long id)
    {
        // Creates an empty receiver if the order had none; the id is cast down to int there and
        // hasReceiver is set.
        v.receiverId = id;
        if (v.orderInfo.receiver == null)
            v.orderInfo.receiver = new ReceiverInfo();
        v.orderInfo.receiver.id = (int) id;
        v.orderInfo.hasReceiver = true;
    }

    public static long getReceiverId(WeShopOrderSubmitView v)
    {
        return v.receiverId;
    }

    /** The receiver's city, which the freight depends on. */
    public static int getRegionId(WeShopOrderSubmitView v)
    {
        return v.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView v, int regionId)
    {
        v.regionId = regionId;
    }

    /** The count in the count dialog, not yet ordered. */
    public static int getSelectedCount(WeShopOrderSubmitView v)
    {
        return v.selectedCount;
    }

    public static void setSelectedCount(WeShopOrderSubmitView v, int count)
    {
        v.selectedCount = count;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView v)
    {
        return v.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog)
    {
        v.countDialog = dialog;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView v)
    {
        return v.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView v, boolean changed)
    {
        v.countChanged = changed;
    }

    public static void setCheckResult(WeShopOrderSubmitView v, CheckResult result)
    {
        v.checkResult = result;
    }

    public static double getDiscount(WeShopOrderSubmitView v)
    {
        return v.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView v, double discount)
    {
        v.discount = discount;
    }

    public static double getFreight(WeShopOrderSubmitView v)
    {
        return v.freight;
    }

    public static void setFreight(WeShopOrderSubmitView v, double freight)
    {
        v.freight = freight;
    }

    public static double getTotalPrice(WeShopOrderSubmitView v)
    {
        return v.totalPrice;
    }

    public static void setTotalPrice(WeShopOrderSubmitView v, double total)
    {
        v.totalPrice = total;
    }

    public static TextView getTotalText(WeShopOrderSubmitView v)
    {
        return v.totalText;
    }

    public static String getTotalPrefix(WeShopOrderSubmitView v)
    {
        // The prefix placed before the formatted sum in totalText.
        return v.getResources().getString(R.string.orders_payable);
    }

    public static TextView getCountText(WeShopOrderSubmitView v)
    {
        return v.countText;
    }

    public static TextView getCouponText(WeShopOrderSubmitView v)
    {
        return v.couponText;
    }

    public static LinearLayout getCouponLayout(WeShopOrderSubmitView v)
    {
        return v.couponLayout;
    }

    public static void setCouponId(WeShopOrderSubmitView v, int id)
    {
        v.couponId = id;
    }

    public static int getCouponId(WeShopOrderSubmitView v)
    {
        return v.couponId;
    }

    public static EditText getCommentEdit(WeShopOrderSubmitView v)
    {
        return v.commentEdit;
    }

    public static void setBuyComment(WeShopOrderSubmitView v, String comment)
    {
        v.buyComment = comment;
    }

    public static String getBuyComment(WeShopOrderSubmitView v)
    {
        return v.buyComment;
    }

    /** Adds a param (begun with '&') to what is sent after "deliver=". */
    public static void appendDeliver(WeShopOrderSubmitView v, Object param)
    {
        // Concatenated as given; nothing separates or escapes the params.
        v.deliver += param;
    }

    public static String getDeliver(WeShopOrderSubmitView v)
    {
        return v.deliver;
    }
}
