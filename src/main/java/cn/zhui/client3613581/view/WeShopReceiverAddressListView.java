/*
 * Lists the addresses as rows built in code. From here the user can pick an address, open one's
 * detail, or add a new one. The add and detail screens are both started with request code 60234,
 * and their results are handled in onActivityResult. Rows come from the address passed to bind or,
 * when that is null, from a fetch on a worker thread whose result is shown on the UI thread. show
 * rebuilds every row, so each reload replaces the whole list.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * The user's delivery addresses: a tap chooses one (result 10002), a new address is chosen as it
 * is added (10003); after an edit (10001) or a new default (10003 without an address) the list
 * loads again.
 */
public class WeShopReceiverAddressListView extends LinearLayout implements ActivityResultListener
{
    private BaseActivity activity;
    /**
     * Holds only the address rows, kept apart so show can clear it without removing the add
     * button.
     */
    private final LinearLayout rows;

    public WeShopReceiverAddressListView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
    }

    public void bind(BaseActivity baseActivity, ReceiverAddress address)
    {
        activity = baseActivity;
        activity.resultListener = this;
        // Added before the add button, so rebuilt rows always appear above the button.
        addView(rows);
        Button add = new Button(getContext());
        add.setId(R.id.orders_add);
        add.setText(R.string.orders_add_address);
        add.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, BaseActivity.class);
                // With IsModify false the add form starts from an empty record; 60234 is the only
                // request code onActivityResult accepts.
                intent.putExtra("IsModify", false);
                ActionItem action = new ActionItem();
                action.type = 211;
                intent.putExtra("ActionItem", action);
                activity.startActivityForResult(intent, 60234);
            }
        });
        addView(add);
        // An address already in hand is shown at once, with no request.
        if (address != null)
            show(address);
        else
            load();
    }

    private void load()
    {
        new Thread()
        {
            public void run()
            {
                // The fetch runs on a plain thread to keep the network call off the UI thread, and
                // runOnUiThread brings the result back because views may only be changed there.
                final ReceiverAddress address = ApiClient.fetchReceiverAddress(activity);
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        show(address);
                    }
                });
            }
        }.start();
    }

    private void show(ReceiverAddress address)
    {
        // Earlier rows are cleared first, so a reload shows each address once; an empty receivers
        // list leaves only the add button.
        rows.removeAllViews();
        for (final ReceiverInfo receiver : address.receivers)
        {
            LinearLayout row = new LinearLayout(getContext());
            TextView text = new TextView(getContext());
            text.setText(receiver.receiverName + "  " + receiver.mobileNumber + "\n" + receiver.fullAddress + (receiver.isDefault ? "  " + getResources().getString(R.string.orders_is_default) : ""));
            text.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    // Returns the tapped address to the caller with result 10002 and closes the
                    // list.
                    activity.setResult(10002, new Intent().putExtra("ReceiverInfo", receiver));
                    activity.finish();
                }
            });
            row.addView(text);
            Button detail = new Button(getContext());
            detail.setText(R.string.orders_detail);
            detail.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    Intent intent = new Intent(activity, BaseActivity.class);
                    // The detail screen receives the record itself, and its result comes back
                    // under 60234.
                    intent.putExtra("ReceiverInfo", receiver);
                    ActionItem action = new ActionItem();
                    action.type = 212;
                    intent.putExtra("ActionItem", action);
                    activity.startActivityForResult(intent, 60234);
                }
            });
            row.addView(detail);
            rows.addView(row);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != 60234)
            return;
        // For example, the detail view's setResult(10001, data) fails this test and triggers load,
        // and a 10003 with null data reloads too.
        if (resultCode == 10003 && data != null && data.getSerializableExtra("ReceiverInfo") != null)
        {
            activity.setResult(10003, data);
            activity.finish();
        }
        else if (resultCode == 10001 || resultCode == 10003)
            load();
    }
}
