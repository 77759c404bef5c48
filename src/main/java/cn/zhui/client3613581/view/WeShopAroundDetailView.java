package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A nearby shop's detail page.
 */
public class WeShopAroundDetailView extends LinearLayout
{
    public WeShopAroundDetailView(Context context)
    {
        super(context);
    }

    public void setData(BaseActivity activity, ShopDetailInfo info)
    {
    }
}
