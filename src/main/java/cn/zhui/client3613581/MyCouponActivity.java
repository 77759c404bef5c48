/*
 * Coupon list screen. List pages, the next page, a code draw and accepting or rejecting a drawn
 * coupon each run on a new Thread with a task or loader object. Those objects read and write the
 * activity's state through the static getters and setters: the item list, the response, the page
 * counters and the dialogs. refreshAdapter shows the result on screen. currentPage is the page the
 * next load asks for, and hasMore controls whether the footer row shows. The coupon list field is
 * swapped for a copy before the next page is appended, as the existing comment explains.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CouponItem;
import unnamed.CouponCodeSubmitClick;
import unnamed.CouponHandler;
import unnamed.CouponItemClick;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponReloadTask;
import unnamed.DialogDismissClick;
import unnamed.DrawResultCloseClick;
import unnamed.DrawCouponTask;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;
import unnamed.UrlConfig;

/**
 * The user's coupons (action 270): the list, paged, with a row to reload it on top and one for the
 * next page below; a coupon code is redeemed from the title bar, and the drawn coupon is accepted
 * or rejected in the result dialog.
 */
public class MyCouponActivity extends Activity
{
    /** The coupon list; hasMore says whether pages remain after the loaded ones. */
    public static class CouponListView extends ListView
    {
        /**
         * Computed in loadCoupons from currentPage and totalPages. Read in refreshAdapter to show
         * or hide the next-page footer.
         */
        public boolean hasMore;

        public CouponListView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
        }
    }

    /**
     * Passed to CouponReloadTask through the reload listener and handed to the helper objects
     * through getHandler.
     */
    private CouponHandler handler;
    private LoadingDialog progressDialog;
    private CouponListView listView;
    private View emptyView;
    private View moreView;
    /**
     * The list the adapter was last built from, until the next-page click replaces it with a copy.
     */
    private ArrayList<CouponItem> couponItems = new ArrayList<CouponItem>();
    private CouponListResponse response;
    /**
     * Starts at 1. It goes back to 1 on reload and refresh, and goes up by one for each next-page
     * click.
     */
    private int currentPage = 1;
    /**
     * Zero until a loader sets it, so hasMore is false before the first answer arrives.
     */
    private int totalPages;
    private int totalCount;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.coupons_activity);
        handler = new CouponHandler(this);
        progressDialog = LoadingDialog.create(this);
        listView = (CouponListView) findViewById(R.id.coupons_list);
        emptyView = findViewById(R.id.coupons_empty);
        // One listener serves both the header row and the empty view. It posts a CouponReloadTask
        // to the handler.
        View.OnClickListener reload = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                handler.post(new CouponReloadTask(MyCouponActivity.this));
            }
        };
        TextView header = new TextView(this);
        header.setText(R.string.coupons_reload);
        header.setOnClickListener(reload);
        // Added as not selectable, so taps go to its own click listener rather than the item
        // listener. As a header, it also shifts every list position by one.
        listView.addHeaderView(header, null, false);
        TextView more = new TextView(this);
        more.setText(R.string.coupons_more);
        more.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The loader appends off the UI thread, so to a copy, not to the list shown.
                couponItems = new ArrayList<CouponItem>(couponItems);
                // Incremented before the loader starts, so the loader reads the new page number.
                currentPage++;
                new Thread(new CouponPageLoader(MyCouponActivity.this)).start();
            }
        });
        moreView = more;
        // Hidden until a load shows that more pages remain.
        moreView.setVisibility(View.GONE);
        // Footer and header are added before refreshAdapter sets the first adapter, the order
        // ListView requires on older platforms.
        listView.addFooterView(moreView, null, false);
        listView.setOnItemClickListener(new CouponItemClick(this));
        emptyView.setOnClickListener(reload);
        findViewById(R.id.coupons_redeem).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                showCodeDialog();
            }
        });
        // Starts loading the first page as soon as the screen is built.
        refresh(this);
    }

    /** The dialog where a coupon code is typed. */
    private void showCodeDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupons_redeem);
        dialog.setContentView(R.layout.coupons_code_dialog);
        EditText code = (EditText) dialog.findViewById(R.id.coupons_code);
        // The submit listener gets the code field and the dialog, and reads the code only when
        // tapped.
        dialog.findViewById(R.id.coupons_code_submit).setOnClickListener(new CouponCodeSubmitClick(this, code, dialog));
        dialog.findViewById(R.id.coupons_code_cancel).setOnClickListener(new DialogDismissClick(this, dialog));
        dialog.show();
    }

    public static Context getContext(MyCouponActivity activity)
    {
        // Lets helper objects use the activity as a Context.
        return activity;
    }

    public static Handler getHandler(MyCouponActivity activity)
    {
        return activity.handler;
    }

    public static Dialog getProgressDialog(MyCouponActivity activity)
    {
        return activity.progressDialog;
    }

    public static CouponListView getListView(MyCouponActivity activity)
    {
        return activity.listView;
    }

    public static View getEmptyView(MyCouponActivity activity)
    {
        return activity.emptyView;
    }

    public static ArrayList<CouponItem> getCouponItems(MyCouponActivity activity)
    {
        // Returns the current reference. After a next-page click, that reference is the copy being
        // appended to.
        return activity.couponItems;
    }

    public static void setCouponItems(MyCouponActivity activity, ArrayList<CouponItem> items)
    {
        activity.couponItems = items;
    }

    public static CouponListResponse getResponse(MyCouponActivity activity)
    {
        return activity.response;
    }

    public static void setResponse(MyCouponActivity activity, CouponListResponse response)
    {
        activity.response = response;
    }

    public static int getCurrentPage(MyCouponActivity activity)
    {
        return activity.currentPage;
    }

    public static int getTotalPages(MyCouponActivity activity)
    {
        return activity.totalPages;
    }

    public static void setTotalPages(MyCouponActivity activity, int totalPages)
    {
        activity.totalPages = totalPages;
    }

    public static void setTotalCount(MyCouponActivity activity, int totalCount)
    {
        activity.totalCount = totalCount;
    }

    /** Loads the whole list again (the reload row and the empty view). */
    public static void loadCoupons(MyCouponActivity activity)
    {
        // Resetting to 1 first means hasMore reflects the totalPages of the last answer. With 3
        // pages, 1 < 3 and the footer shows; with 1 page it is hidden.
        activity.currentPage = 1;
        activity.listView.hasMore = activity.currentPage < activity.totalPages;
        activity.moreView.setVisibility(activity.listView.hasMore ? View.VISIBLE : View.GONE);
        new Thread(new CouponListLoader(activity)).start();
    }

    /** Loads the first page again, with the page counts. */
    public static void refresh(MyCouponActivity activity)
    {
        activity.currentPage = 1;
        // Unlike loadCoupons, this leaves hasMore and the footer as they are.
        new Thread(new CouponPageLoader(activity)).start();
    }

    /** Shows the loaded pages, where the list stood, with the next-page row while pages remain. */
    public static void refreshAdapter(MyCouponActivity activity)
    {
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        activity.moreView.setVisibility(activity.listView.hasMore ? View.VISIBLE : View.GONE);
        // The first visible position is saved before the adapter is replaced and restored after
        // it. A user viewing row 12 stays at row 12 once a page is appended, instead of jumping
        // back to the top.
        int first = activity.listView.getFirstVisiblePosition();
        activity.listView.setAdapter(new CouponListAdapter(activity, activity, activity.couponItems));
        activity.listView.setSelection(first);
    }

    public static void drawCoupon(MyCouponActivity activity, String code)
    {
        // The progress dialog is shown on the UI thread before the draw thread starts.
        activity.progressDialog.show();
        new Thread(new DrawCouponTask(activity, code)).start();
    }

    /** The drawn coupon, to accept or reject; closing leaves it waiting. */
    public static void showDrawResult(final MyCouponActivity activity, final CouponItem coupon)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.coupons_drawn);
        dialog.setContentView(R.layout.coupons_result_dialog);
        ((TextView) dialog.findViewById(R.id.coupons_result_title)).setText(coupon.title);
        // A missing amount or expiry leaves that text view as the layout defines it.
        if (coupon.amount != null)
            ((TextView) dialog.findViewById(R.id.coupons_result_amount)).setText(coupon.amount.text);
        if (coupon.expiry != null)
            ((TextView) dialog.findViewById(R.id.coupons_result_expiry)).setText(String.format(activity.getString(R.string.coupon_expiry), coupon.expiry.text));
        dialog.findViewById(R.id.coupons_result_accept).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Dismissed before the task starts, so the accept and reject buttons can't be
                // tapped a second time.
                dialog.dismiss();
                new Thread(new AcceptCouponTask(activity, coupon.logId)).start();
            }
        });
        dialog.findViewById(R.id.coupons_result_reject).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                dialog.dismiss();
                new Thread(new RejectCouponTask(activity, coupon.logId)).start();
            }
        });
        // Closing dismisses the dialog through its own listener and sends no answer for the
        // coupon.
        dialog.findViewById(R.id.coupons_result_close).setOnClickListener(new DrawResultCloseClick(activity, dialog));
        dialog.show();
    }

    /**
     * Opens the cart (action 250) to shop with the coupon; the checkout offers each shop's coupons
     * to choose from, and the id in the action's param is not read.
     */
    public static void useCoupon(MyCouponActivity activity, long couponId)
    {
        ActionItem action = new ActionItem();
        action.type = 250;
        // For example, couponId 42 gives "&couponId=42".
        action.actionParam = "&couponId=" + couponId;
        ActionDispatcher.startAction(activity, action, null);
    }

    /** Shares the coupon's page through WeChat (action 104). */
    public static void shareCoupon(MyCouponActivity activity, long couponId)
    {
        ActionItem action = new ActionItem();
        action.type = 104;
        // For example, couponId 42 gives the server address followed by
        // "/weshop/coupon/share.html?couponId=42".
        action.sourceId = UrlConfig.getServerUrl(activity, "") + "/weshop/coupon/share.html?couponId=" + couponId;
        // The title is taken from the loaded coupon with the same id. If several match, the last
        // one wins. If none matches, the title stays unset.
        for (CouponItem item : activity.couponItems)
            if (item.couponId == couponId)
                action.title = item.title;
        ActionDispatcher.startAction(activity, action, null);
    }
}
