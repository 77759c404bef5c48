/*
 * Passes its arguments unchanged to ActionScreenTask and adds nothing, so it opens its screen
 * exactly as the base task does for the given action, mode and layout.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 210: opens the receiver addresses.
 */
public final class ReceiverListScreenTask extends ActionScreenTask
{
    public ReceiverListScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
