package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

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
    }
}
