/*
 * Adds nothing to ActionScreenTask: its constructor passes context, action, mode, inner item,
 * layout and layout params straight to the superclass, so all behaviour comes from there.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 238: opens the logistics of an order.
 */
public final class LogisticsScreenTask extends ActionScreenTask
{
    public LogisticsScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
