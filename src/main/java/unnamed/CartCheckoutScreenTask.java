/*
 * Adds no behavior of its own: the constructor passes context, action, mode, inner item, layout
 * and layout params unchanged to ActionScreenTask, so all it does comes from there.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Action type 233: opens the cart checkout.
 */
public final class CartCheckoutScreenTask extends ActionScreenTask
{
    /**
     * Same arguments and order as the ActionScreenTask constructor it forwards to.
     */
    public CartCheckoutScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        super(context, action, mode, innerItem, layout, params);
    }
}
