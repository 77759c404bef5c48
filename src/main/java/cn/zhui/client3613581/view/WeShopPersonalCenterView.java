/*
 * Shows a user's home page as a full-size list fed by PersonalCenterAdapter. setData creates the
 * list and the activity result listener once, then only swaps the adapter. Once setNeedRefresh has
 * set the flag, the next activity result reloads the page on a worker thread. A successful result
 * then goes back into setData on the main thread.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A user's home page. After an entry's action has been opened, coming back loads the page again,
 * since the action may have changed it.
 */
public class WeShopPersonalCenterView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem action;
    private ListView list;
    private boolean needRefresh;

    public WeShopPersonalCenterView(Context context)
    {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem action, HomePageResult result)
    {
        this.activity = activity;
        this.action = action;
        // Later calls, including those from reload, reuse the list and the listener.
        if (list == null)
        {
            list = new ListView(activity);
            addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            activity.resultListener = new ActivityResultListener()
            {
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    // Request and result codes are ignored; the flag alone decides.
                    if (needRefresh)
                        reload();
                }
            };
        }
        list.setAdapter(new PersonalCenterAdapter(this, activity, result));
    }

    public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh)
    {
        view.needRefresh = needRefresh;
    }

    private void reload()
    {
        // Cleared before loading, so a further result reloads only if the flag is set again.
        needRefresh = false;
        new Thread()
        {
            public void run()
            {
                try
                {
                    final HomePageResult result = ApiClient.getHomePage(activity, action.actionParam, 1, 20);
                    // A failed status leaves the page as it is.
                    if (result.status.success)
                        activity.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                setData(activity, action, result);
                            }
                        });
                }
                catch (RuntimeException e)
                {
                    // A runtime failure in the load is logged and the page stays unchanged.
                    ApiClient.logError("WeShopPersonalCenterView", "reload failed", e);
                }
            }
        }.start();
    }
}
