/*
 * Forwards a click to ActionDispatcher, using the shop action stored on the commodity detail view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class ShopClickListener implements View.OnClickListener {
    /**
     * Supplies both the activity and the view, and both are read at click time.
     */
    private DetailBindTask task;

    ShopClickListener(DetailBindTask task) {
        this.task = task;
    }

    /**
     * Starts the shop action stored on the view. This listener is set only when that action is
     * non-null.
     */
    public final void onClick(View v) {
        ActionDispatcher.startAction(this.task.activity, CommodityDetailPageView.getShopAction(this.task.view), null);
    }
}
