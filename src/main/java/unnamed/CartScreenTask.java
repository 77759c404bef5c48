/*
 * Overrides nothing: the constructor forwards its six arguments to ActionScreenTask unchanged, so
 * every behavior comes from that superclass.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 250: opens the shopping cart.
 */
public final class CartScreenTask extends ActionScreenTask
{
    public CartScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
