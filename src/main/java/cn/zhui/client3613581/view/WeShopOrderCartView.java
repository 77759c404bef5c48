/*
 * Shows a cart checkout that is fetched off the main thread and then built as one scrolling
 * column: the receiver block, one block per shop made by GroupAdapter, the payable sum and the
 * submit button. bind must run first. It stores the activity and registers a receiver result
 * listener, and once the load succeeds on the main thread, show fills the per-shop lists. The
 * listener classes outside this file reach the view's state only through the static accessors.
 * These read and write the receiver ids, the running discount and freight, and the note and coupon
 * params gathered for a submit. The payable text is always formed as totalPrice minus discount
 * plus freight.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
 * The cart's checkout: the receiver, the rows by shop with their freight, coupon and note, the
 * sum to pay and the submit button.
 */
public class WeShopOrderCartView extends LinearLayout
{
    private BaseActivity activity;
    private OrderCartInfo cartInfo;
    /**
     * The action's SourceID, handed out by getCartIds; stays empty until bind runs.
     */
    private String cartIds = "";
    /**
     * Bound to the main looper so the worker thread in bind can hand its result back to the thread
     * that may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    private TextView receiverNameView;
    private TextView addressView;
    private TextView noAddressView;
    private TextView payableView;
    private final LinearLayout groupsLayout;
    private final GroupAdapter adapter = new GroupAdapter();
    /**
     * The receiver the order goes to; 0 until show sees a receiver or setReceiverId is called.
     */
    private long receiverId;
    /**
     * Set together with receiverId in show, and changed afterwards only through setLastReceiverId.
     */
    private int lastReceiverId;
    private double totalPrice;
    /**
     * Sum of the chosen coupons; starts at 0 and moves only through addPrice and subtractPrice.
     */
    private double discount;
    private double freight;
    /**
     * Built by clearParams followed by appendSellerComment and appendCoupon calls; each piece is
     * concatenated as given, with no separator added.
     */
    private String sellerCommentParams = "";
    private String couponParams = "";
    /** The rows of each shop. */
    public List<ArrayList<CartRow>> cartGroups = new ArrayList<ArrayList<CartRow>>();
    /** The coupon choices of each shop. */
    public List<ArrayList<CouponItem>> couponOptions = new ArrayList<ArrayList<CouponItem>>();
    /** The chosen coupon of each shop; position is the shop's id. */
    public List<CartCouponSelection> couponSelections = new ArrayList<CartCouponSelection>();
    /**
     * One note per shop, in the same order as cartGroups, so the adapter's position indexes both
     * lists.
     */
    public List<SellerComment> sellerComments = new ArrayList<SellerComment>();

    public WeShopOrderCartView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        groupsLayout = new LinearLayout(context);
        groupsLayout.setOrientation(VERTICAL);
        // groupsLayout is a plain LinearLayout, so this observer stands in for a list view: each
        // notifyDataSetChanged rebuilds every shop block from the adapter.
        adapter.registerDataSetObserver(new DataSetObserver()
        {
            public void onChanged()
            {
                // Clearing first keeps a second notify from leaving the old blocks above the new
                // ones.
                groupsLayout.removeAllViews();
                // convertView is passed as null, so each block is built fresh with the current
                // notes and coupon titles.
                for (int i = 0; i < adapter.getCount(); i++)
                    groupsLayout.addView(adapter.getView(i, null, groupsLayout));
            }
        });
    }

    /** Loads the checkout of the cart rows that the action's SourceID lists. */
    public void bind(BaseActivity baseActivity, ActionItem action)
    {
        activity = baseActivity;
        cartIds = action.sourceId;
        loadingDialog = LoadingDialog.create(activity);
        // From now on the activity's results go to ReceiverResultListener, which holds this view.
        activity.resultListener = new ReceiverResultListener(this);
        final WeShopOrderCartView view = this;
        // The cart is loaded on a new thread so the network call stays off the main thread.
        new Thread()
        {
            public void run()
            {
                final OrderCartInfo info = ApiClient.loadOrderCart(activity, cartIds);
                // show and showMessage touch views, so they run on the main thread through the
                // handler.
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        // On failure no layout is built and only the server's message is shown.
                        if (info.status.success)
                            show(info);
                        else
                            showMessage(view, activity, info.status.message);
                    }
                });
            }
        }.start();
    }

    private void show(OrderCartInfo info)
    {
        cartInfo = info;
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        LinearLayout address = new LinearLayout(context);
        address.setOrientation(VERTICAL);
        address.setId(R.id.orders_address);
        receiverNameView = new TextView(context);
        addressView = new TextView(context);
        noAddressView = new TextView(context);
        noAddressView.setText(R.string.orders_no_address);
        address.addView(receiverNameView);
        address.addView(addressView);
        address.addView(noAddressView);
        address.setOnClickListener(new AddressSelectClickListener(this));
        content.addView(address);
        // With a receiver, both ids start at its id; without one, the name and address lines are
        // hidden and only the no-address line stays.
        if (info.receiver != null)
        {
            receiverNameView.setText(context.getString(R.string.weshop_cart_receiver_info) + " " + info.receiver.receiverName + "  " + info.receiver.mobileNumber);
            addressView.setText(info.receiver.fullAddress);
            noAddressView.setVisibility(GONE);
            receiverId = info.receiver.id;
            lastReceiverId = info.receiver.id;
        }
        else
        {
            receiverNameView.setVisibility(GONE);
            addressView.setVisibility(GONE);
        }
        cartGroups = info.groups;
        couponOptions = info.coupons;
        // One coupon selection and one note per shop, added in group order; each takes the shop id
        // from the group's first row, so every group must hold at least one row.
        for (ArrayList<CartRow> rows : cartGroups)
        {
            CartCouponSelection selection = new CartCouponSelection(this);
            selection.position = (int) rows.get(0).shopId;
            couponSelections.add(selection);
            sellerComments.add(new SellerComment(rows.get(0).shopId));
        }
        content.addView(groupsLayout);
        // Must follow the loop: the observer calls getView, which reads sellerComments and
        // couponOptions at each group position, so couponOptions needs at least as many entries as
        // cartGroups.
        adapter.notifyDataSetChanged();
        totalPrice = info.total;
        freight = info.freight;
        payableView = new TextView(context);
        payableView.setId(R.id.orders_payable);
        // Discount is still 0 here, so for total 100 and freight 8 the text ends in "108.00".
        payableView.setText(getPayableLabel(this) + String.format("%.2f", totalPrice - discount + freight));
        content.addView(payableView);
        Button submit = new Button(context);
        submit.setId(R.id.orders_submit);
        submit.setText(R.string.orders_submit);
        submit.setOnClickListener(new SubmitOrderClickListener(this));
        content.addView(submit);
        // The extra button appears only when the server sends an action.
        if (info.action != null)
        {
            Button more = new Button(context);
            more.setText(info.action.title);
            more.setOnClickListener(new CartActionClickListener(this));
            content.addView(more);
        }
        // A ScrollView takes one child, so everything is gathered in content first.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll);
    }

    /** One shop: its rows, freight, coupon choice and note. */
    private final class GroupAdapter extends BaseAdapter
    {
        public int getCount()
        {
            return cartGroups.size();
        }

        public Object getItem(int position)
        {
            return cartGroups.get(position);
        }

        public long getItemId(int position)
        {
            return position;
        }

        /**
         * convertView is ignored and a new block is built on each call; the tags label each shop's
         * coupon and note views by position.
         */
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            Context context = parent.getContext();
            LinearLayout group = new LinearLayout(context);
            group.setOrientation(VERTICAL);
            ArrayList<CartRow> rows = cartGroups.get(position);
            TextView shop = new TextView(context);
            shop.setText(rows.get(0).shopName);
            group.addView(shop);
            for (CartRow row : rows)
            {
                TextView line = new TextView(context);
                line.setText(row.title + " " + row.skuName + "  " + row.price.format() + " x " + row.count);
                group.addView(line);
            }
            TextView freightView = new TextView(context);
            // Freight label and text come from the first row only, giving one freight line per
            // shop.
            freightView.setText(rows.get(0).freightLabel + " " + rows.get(0).freightText);
            group.addView(freightView);
            TextView coupon = new TextView(context);
            coupon.setTag("coupon" + position);
            coupon.setText(context.getString(R.string.orders_coupon) + " " + checkedTitle(couponOptions.get(position)));
            coupon.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    showCoupons(position);
                }
            });
            group.addView(coupon);
            EditText note = new EditText(context);
            note.setTag("note" + position);
            note.setHint(R.string.orders_note);
            // The text is set before the watcher is added, so filling it from the stored note does
            // not fire afterTextChanged.
            note.setText(sellerComments.get(position).content);
            final SellerComment comment = sellerComments.get(position);
            note.addTextChangedListener(new TextWatcher()
            {
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                // Every edit is written straight into this shop's SellerComment, so the note
                // survives the block being rebuilt on the next notify.
                public void afterTextChanged(Editable s)
                {
                    comment.content = s.toString();
                }
            });
            group.addView(note);
            return group;
        }
    }

    /** The checked option's title; before one is checked, the option that chooses none (type 0) is in force. */
    private static String checkedTitle(List<CouponItem> options)
    {
        // A checked option returns at once; otherwise the last option of type 0 is kept. For [A
        // type 0, B checked] this gives B; for [A type 0, C] it gives A; with neither present, the
        // empty string.
        String none = "";
        for (CouponItem option : options)
        {
            if (option.checked)
                return option.title;
            if (option.type == 0)
                none = option.title;
        }
        return none;
    }

    /** The dialog of a shop's coupons. */
    private void showCoupons(int position)
    {
        // Titles are listed in the same order as the shop's options, so the clicked index picks
        // the matching option; the listener also gets the shop position and the dialog.
        Dialog dialog = new Dialog(activity);
        List<String> titles = new ArrayList<String>();
        for (CouponItem option : couponOptions.get(position))
            titles.add(option.title);
        ApiClient.showList(dialog, titles, new CartCouponClickListener(this, position, dialog));
    }

    public static BaseActivity getActivity(WeShopOrderCartView v)
    {
        return v.activity;
    }

    public static OrderCartInfo getCartInfo(WeShopOrderCartView v)
    {
        return v.cartInfo;
    }

    public static Dialog getLoadingDialog(WeShopOrderCartView v)
    {
        return v.loadingDialog;
    }

    public static Handler getHandler(WeShopOrderCartView v)
    {
        return v.handler;
    }

    public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message)
    {
        // Closing the message runs OrderCartDismissListener for this view.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new OrderCartDismissListener(v)).show();
    }

    public static TextView getReceiverNameView(WeShopOrderCartView v)
    {
        return v.receiverNameView;
    }

    public static TextView getAddressView(WeShopOrderCartView v)
    {
        return v.addressView;
    }

    public static View getNoAddressView(WeShopOrderCartView v)
    {
        return v.noAddressView;
    }

    /** The order goes to this receiver from now on. */
    public static void setReceiverId(WeShopOrderCartView v, long id)
    {
        // Creates an empty receiver if the cart had none, so later reads of cartInfo.receiver find
        // one; the id is cast down to int there and hasReceiver is set.
        v.receiverId = id;
        if (v.cartInfo.receiver == null)
            v.cartInfo.receiver = new ReceiverInfo();
        v.cartInfo.receiver.id = (int) id;
        v.cartInfo.hasReceiver = true;
    }

    public static long getReceiverId(WeShopOrderCartView v)
    {
        return v.receiverId;
    }

    /** The receiver whose freight is shown. */
    public static int getLastReceiverId(WeShopOrderCartView v)
    {
        return v.lastReceiverId;
    }

    public static void setLastReceiverId(WeShopOrderCartView v, int id)
    {
        v.lastReceiverId = id;
    }

    public static String getCartIds(WeShopOrderCartView v)
    {
        return v.cartIds;
    }

    public static BaseAdapter getAdapter(WeShopOrderCartView v)
    {
        return v.adapter;
    }

    public static void setFreight(WeShopOrderCartView v, double freight)
    {
        v.freight = freight;
    }

    public static double getFreight(WeShopOrderCartView v)
    {
        return v.freight;
    }

    public static double getTotalPrice(WeShopOrderCartView v)
    {
        return v.totalPrice;
    }

    public static double getDiscount(WeShopOrderCartView v)
    {
        return v.discount;
    }

    /** A coupon taken back: the discount falls by its sum. */
    public static void subtractPrice(WeShopOrderCartView v, double price)
    {
        // This does not touch payableView; the shown sum changes only when a caller rewrites its
        // text.
        v.discount -= price;
    }

    /** A coupon chosen: the discount grows by its sum. */
    public static void addPrice(WeShopOrderCartView v, double price)
    {
        v.discount += price;
    }

    public static TextView getPayableView(WeShopOrderCartView v)
    {
        return v.payableView;
    }

    public static String getPayableLabel(WeShopOrderCartView v)
    {
        // The prefix placed before the formatted sum in payableView.
        return v.getResources().getString(R.string.orders_payable);
    }

    /** A submit gathers its notes and coupons afresh. */
    public static void clearParams(WeShopOrderCartView v)
    {
        // Must run before the append calls, since those only add to the current strings.
        v.sellerCommentParams = "";
        v.couponParams = "";
    }

    /** The notes to the shops, as query params, gathered before a submit. */
    public static void appendSellerComment(WeShopOrderCartView v, String param)
    {
        v.sellerCommentParams += param;
    }

    public static void appendCoupon(WeShopOrderCartView v, String param)
    {
        v.couponParams += param;
    }

    public static String getSellerCommentParams(WeShopOrderCartView v)
    {
        return v.sellerCommentParams;
    }

    public static String getCouponParams(WeShopOrderCartView v)
    {
        return v.couponParams;
    }
}
