/*
 * Shows an order's detail as a list. The order is fetched on a worker thread; on success a
 * ShopOrderDetailAdapter built from it becomes the list's adapter, and on failure a long toast
 * shows the server's message. The page registers itself as the activity's result listener and
 * loads at once when constructed.
 */
package cn.zhui.client3613581.view;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client3613581.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.OrderDetailData;
import unnamed.ShopOrderDetailAdapter;

/**
 * An order's detail (action type 262): its goods with their action buttons, then the order's
 * summary. Loads again when a screen that it started answers 60235.
 */
public class WeShopOrderDetailPage extends ListView implements ActivityResultListener
{
    private final BaseActivity activity;
    private final ActionItem action;

    public WeShopOrderDetailPage(BaseActivity activity, ActionItem action)
    {
        super(activity);
        this.activity = activity;
        this.action = action;
        activity.resultListener = this;
        load();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the result code is checked; any request code with 60235 triggers a fresh fetch, and
        // each success replaces the adapter.
        if (resultCode == 60235)
            load();
    }

    private void load()
    {
        new Thread()
        {
            public void run()
            {
                final OrderDetailData data = ApiClient.getOrderDetail(activity, action.actionParam);
                // The adapter and the toast touch the UI, so they run through runOnUiThread.
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if (data.status.success)
                            setAdapter(new ShopOrderDetailAdapter(WeShopOrderDetailPage.this, activity, data));
                        else
                            Toast.makeText(activity, data.status.message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }.start();
    }
}
