/*
 * Shows the friends' feed as a list that fills this view; its adapter gets this view, the activity
 * and the result's dynamics, and each setData call adds another list.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * The friends' feed.
 */
public class WeShopFriendDynamicView extends LinearLayout
{
    public WeShopFriendDynamicView(Context context)
    {
        super(context);
    }

    public void setData(BaseActivity activity, FriendDynamicResult result)
    {
        ListView list = new ListView(activity);
        list.setAdapter(new FriendDynamicAdapter(this, activity, result.dynamics));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
