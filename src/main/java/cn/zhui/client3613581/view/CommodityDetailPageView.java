package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A commodity's detail page.
 */
public class CommodityDetailPageView extends LinearLayout
{
    public CommodityDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
    }
}
