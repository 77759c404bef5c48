/*
 * Adds nothing to ActionScreenTask: the constructor hands every argument through unchanged, so all
 * behaviour for this action type comes from the base class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 241: opens the latest conversations.
 */
public final class LatestMessagesScreenTask extends ActionScreenTask
{
    public LatestMessagesScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
