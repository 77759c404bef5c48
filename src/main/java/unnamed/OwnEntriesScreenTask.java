/*
 * Hands its constructor arguments unchanged to ActionScreenTask; it has no members of its own, so
 * it behaves exactly as that base class.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 261: opens a list of the user's own entries.
 */
public final class OwnEntriesScreenTask extends ActionScreenTask
{
    public OwnEntriesScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
