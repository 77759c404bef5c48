package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A form that the server describes: its rows and buttons.
 */
public class ActionView extends LinearLayout
{
    public ActionView(Context context)
    {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem action, ActionGroup group, int mode)
    {
    }
}
