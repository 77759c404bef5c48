package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * An article or content page.
 */
public class ContentShowView extends LinearLayout
{
    public ContentShowView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
    }
}
