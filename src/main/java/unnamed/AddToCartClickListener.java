/*
 * Handles the add-to-cart button of WeShopDetailPageView, reading the page's state through its
 * static accessors. When the expanded flag is set, it reveals the panel, turns the arrow and
 * starts ExpandAnimationTask. Otherwise it shows the page's loading dialog and starts
 * AddToCartRunnable on a new thread, handing it this listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class AddToCartClickListener implements View.OnClickListener {
    /**
     * The runnable receives this listener rather than the view itself.
     */
    final WeShopDetailPageView view;

    public AddToCartClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * when isExpanded is true, the panel is shown and animated from its current height in steps of
     * 15; otherwise the item is added to the cart
     */
    public final void onClick(View clicked) {
        // For example, a panel 300 px tall starts the animation task with arguments 300 and 15;
        // Math.abs keeps the first argument from being negative.
        if(WeShopDetailPageView.isExpanded(this.view)) {
            WeShopDetailPageView.getExpandedView(this.view).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices keep the arrow unrotated
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
            }

            (new ExpandAnimationTask(this.view)).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandedView(this.view).getHeight())), Integer.valueOf(15)});
        } else {
            // the dialog is shown before the thread starts, and AddToCartRunnable dismisses it on
            // every path
            WeShopDetailPageView.getLoadingDialog(this.view).show();
            (new Thread(new AddToCartRunnable(this))).start();
        }

    }
}
