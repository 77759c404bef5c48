/*
 * Builds the screen shown after a purchase as a vertical column. bind adds a line saying whether
 * the order was paid, buttons for home and the order list, and a seller button when the intent
 * names a seller. Listeners receive this view and get the activity back through getActivity.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * After an order: whether it went through, and the ways on (home, my orders, the seller).
 */
public class WeShopFinishView extends LinearLayout
{
    /**
     * Null until bind runs; each bind call appends another full set of views.
     */
    private BaseActivity activity;

    public WeShopFinishView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Appends below the views already added and returns the button so the caller can attach its
     * listener.
     */
    private Button button(int id, int text)
    {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        addView(button);
        return button;
    }

    public void bind(BaseActivity baseActivity, Intent intent)
    {
        activity = baseActivity;
        TextView result = new TextView(getContext());
        result.setText(intent.getBooleanExtra("buyok", false) ? R.string.orders_buy_ok : R.string.orders_buy_unpaid);
        addView(result);
        button(R.id.orders_home, R.string.orders_home).setOnClickListener(new GoHomeClickListener(this));
        button(R.id.orders_list, R.string.orders_my_orders).setOnClickListener(new FilterZeroClickListener(this));
        // A missing "toUID" reads as 0, and only a positive id adds the seller button: toUID 0
        // gives two buttons, 15 gives three.
        long toUid = intent.getLongExtra("toUID", 0);
        if (toUid > 0)
            button(R.id.orders_seller, R.string.orders_seller).setOnClickListener(new ToUserClickListener(this, toUid));
    }

    public static BaseActivity getActivity(WeShopFinishView v)
    {
        return v.activity;
    }
}
