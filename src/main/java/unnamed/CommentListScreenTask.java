/*
 * Adds nothing to ActionScreenTask: the constructor passes the context, action, mode, inner item,
 * layout and layout parameters straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 220: opens the comments of a shop (220) or of an item (222).
 */
public final class CommentListScreenTask extends ActionScreenTask
{
    public CommentListScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
