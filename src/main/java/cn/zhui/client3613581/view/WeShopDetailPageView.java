package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * An item's detail page.
 */
public class WeShopDetailPageView extends LinearLayout
{
    public WeShopDetailPageView(Context context)
    {
        super(context);
    }

    public void bindData(BaseActivity activity, ActionItem action, DetailPageInfo info)
    {
    }
}
