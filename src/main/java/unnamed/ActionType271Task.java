/*
 * Adds nothing to ActionScreenTask and passes every constructor argument through, so it opens
 * BaseActivity with the action's extras exactly as its parent does.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 271: opens the action's screen.
 */
public final class ActionType271Task extends ActionScreenTask
{
    public ActionType271Task(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
