/*
 * Passes the context, action, mode, inner item, layout and layout params unchanged to
 * ActionScreenTask, and adds no state or behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 280: opens the nearby shops; the list starts from the given page.
 */
public final class NearbyShopsScreenTask extends ActionScreenTask
{
    public NearbyShopsScreenTask(Context context, ActionItem action, int mode, int page, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
