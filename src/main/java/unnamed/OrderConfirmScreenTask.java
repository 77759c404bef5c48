/*
 * Passes every constructor argument unchanged to ActionScreenTask and adds no fields or methods,
 * so all its behaviour comes from the base class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 230: opens the order confirmation of a bought item.
 */
public final class OrderConfirmScreenTask extends ActionScreenTask
{
    public OrderConfirmScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
