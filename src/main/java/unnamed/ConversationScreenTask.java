/*
 * The constructor passes all six arguments unchanged to ActionScreenTask, and this subclass adds
 * no fields or methods, so all of its behaviour is the superclass's.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 240: opens the conversation with the user that the action's toUID names.
 */
public final class ConversationScreenTask extends ActionScreenTask
{
    public ConversationScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
