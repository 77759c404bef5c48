/*
 * Passes its arguments unchanged to ActionScreenTask and declares nothing else, so all its
 * behaviour comes from that base class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 262: opens the detail of an order.
 */
public final class OrderDetailScreenTask extends ActionScreenTask
{
    public OrderDetailScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
