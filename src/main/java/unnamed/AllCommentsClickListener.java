/*
 * Opens the full comment list of a detail page: a tap runs the action item held by the view's data
 * holder through ActionDispatcher, with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class AllCommentsClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public AllCommentsClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * the data holder's action item is read at click time, not when the listener is created
     */
    public final void onClick(View clicked) {
        ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDataHolder(this.view).actionItem, null);
    }
}
