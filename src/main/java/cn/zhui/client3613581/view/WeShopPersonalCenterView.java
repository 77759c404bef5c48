package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A user's home page.
 */
public class WeShopPersonalCenterView extends LinearLayout
{
    public WeShopPersonalCenterView(Context context)
    {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem action, HomePageResult result)
    {
    }
}
