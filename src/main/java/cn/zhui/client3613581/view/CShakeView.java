/*
 * Watches for shakes and, when no lookup is running, fetches nearby shops on a background thread,
 * then opens a randomly chosen one with an AroundShopDetailTask. The busy flag keeps shakes from
 * starting overlapping lookups. bindData must run before the view is detached, because
 * onDetachedFromWindow stops the detector that bindData creates.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * Shake the phone to be shown a nearby shop, picked at random from the first page.
 */
public class CShakeView extends LinearLayout
{
    private BaseActivity activity;
    private ShakeDetector shakeDetector;
    /**
     * True from the start of a lookup until its result is handled or its fetch fails; shakes in
     * between are ignored.
     */
    private boolean busy;

    public CShakeView(Context context)
    {
        super(context);
    }

    public void bindData(final BaseActivity activity)
    {
        this.activity = activity;
        TextView hint = new TextView(activity);
        hint.setText(R.string.shop_shake_hint);
        addView(hint);
        shakeDetector = new ShakeDetector(activity, new Runnable()
        {
            public void run()
            {
                if (!busy)
                    pickShop();
            }
        });
        // The helper gets the view only after the detector exists, so getShakeDetector already
        // returns it.
        new CShakeHelper(this).shake();
    }

    private void pickShop()
    {
        busy = true;
        new Thread()
        {
            public void run()
            {
                try
                {
                    // Runs on the new thread; the result reaches the UI thread only through post.
                    final AroundShopList list = ApiClient.getAroundShops(activity, 0, "", 1, 10);
                    post(new Runnable()
                    {
                        public void run()
                        {
                            // Cleared before the result is checked, so a failed or empty result
                            // still lets the next shake start a lookup.
                            busy = false;
                            if (list.status.success && !list.shops.isEmpty())
                            {
                                ActionItem item = new ActionItem();
                                item.type = 281;
                                // The index is drawn from 0 to size minus 1; with 10 shops,
                                // nextInt(10) picks one of indices 0 to 9.
                                new AroundShopDetailTask(activity, item, 1, list.shops.get(new Random().nextInt(list.shops.size())).id, null, null, null).execute();
                            }
                        }
                    });
                }
                catch (RuntimeException e)
                {
                    // A failed fetch clears the flag and is only logged, with nothing shown to the
                    // user.
                    busy = false;
                    ApiClient.logError("CShakeView", "nearby shops", e);
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Detection stops once the view leaves the window.
        shakeDetector.stop();
        super.onDetachedFromWindow();
    }

    public static ShakeDetector getShakeDetector(CShakeView view)
    {
        return view.shakeDetector;
    }
}
