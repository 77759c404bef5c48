package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A person's detail page.
 */
public class PersonDetailPageView extends LinearLayout
{
    public PersonDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
    }
}
