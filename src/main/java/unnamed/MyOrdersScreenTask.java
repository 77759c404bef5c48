/*
 * Passes every constructor argument unchanged to ActionScreenTask and adds no fields or methods,
 * so this type only gives the screen task its own name.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 232: opens the user's orders, filtered by the action's FilterType.
 */
public final class MyOrdersScreenTask extends ActionScreenTask
{
    public MyOrdersScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
