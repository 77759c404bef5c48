/*
 * Loads the cart on a background thread, then on the main thread lays out one row per cart line
 * and a checkout button. show stops with a message when the load fails and writes an empty-cart
 * text when there are no rows. Otherwise it builds a comma-joined list of cart ids for the
 * checkout action of type 233.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The user's cart: every row with its price, count and sum, and the way to the checkout (233).
 */
public class WeShopCartView extends LinearLayout
{
    private BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopCartView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity baseActivity)
    {
        activity = baseActivity;
        new Thread()
        {
            public void run()
            {
                // The load stays off the main thread, and its result reaches show only through the
                // main-looper handler.
                final OrderCartInfo info = ApiClient.loadOrderCart(activity, "");
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        show(info);
                    }
                });
            }
        }.start();
    }

    private void show(OrderCartInfo info)
    {
        if (!info.status.success)
        {
            ApiClient.showMessage(activity, "", info.status.message, 0);
            return;
        }
        final StringBuilder ids = new StringBuilder();
        List<CartRow> all = new ArrayList<CartRow>();
        // Groups are flattened in order so one adapter indexes every row.
        for (ArrayList<CartRow> rows : info.groups)
            all.addAll(rows);
        CartRowAdapter adapter = new CartRowAdapter(this, activity, all);
        for (int i = 0; i < all.size(); i++)
        {
            // Rows come straight from the adapter into this layout rather than through a ListView,
            // so all of them are built at once.
            addView(adapter.getView(i, null, this));
            // Ids 7 and 9 give "7,9"; a comma goes before every id except the first.
            ids.append(i > 0 ? "," : "").append(all.get(i).cartId);
        }
        // No rows means no ids, so the empty text takes the place of the checkout button.
        if (ids.length() == 0)
        {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.orders_cart_empty);
            addView(empty);
            return;
        }
        Button checkout = new Button(getContext());
        checkout.setId(R.id.orders_submit);
        checkout.setText(R.string.orders_checkout);
        checkout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                ActionItem action = new ActionItem();
                action.type = 233;
                // The checkout action carries the joined ids in sourceId.
                action.sourceId = ids.toString();
                action.keepHistory = true;
                ActionDispatcher.startAction(activity, action, null);
            }
        });
        addView(checkout);
    }
}
