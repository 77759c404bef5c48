package cn.zhui.client3613581.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A module page: the blocks that the server sends for a module.
 */
public class ModulePageView extends LinearLayout
{
    public ModulePageView(Context context)
    {
        super(context);
    }

    public void bindPage(BaseActivity activity, ActionItem action, ModulePage page)
    {
    }
}
