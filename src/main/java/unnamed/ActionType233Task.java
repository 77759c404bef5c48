package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 233: opens the cart checkout.
 */
public final class ActionType233Task extends ActionScreenTask
{
    public ActionType233Task(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
