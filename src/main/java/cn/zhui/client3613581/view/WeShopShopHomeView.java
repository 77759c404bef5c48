package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A shop's home page.
 */
public class WeShopShopHomeView extends LinearLayout
{
    public WeShopShopHomeView(Context context)
    {
        super(context);
    }

    public void bindData(BaseActivity activity, ActionItem action, ShopHomeResult result)
    {
    }
}
