/*
 * A click handler that starts a CartScreenTask from the page's activity with a new ActionItem. The
 * page view given at construction is used only to reach that activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class DetailSubmitClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public DetailSubmitClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * starts CartScreenTask with action type 250 and no params; an exception while starting it is only
     * printed, so the tap shows nothing
     */
    public final void onClick(View clicked) {
        try {
            ActionItem action;
            (action = new ActionItem()).type = 250;
            (new CartScreenTask(WeShopDetailPageView.getActivity(this.view), action, 0, null, null, null)).execute();
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the task land here; what happens
            // inside the task itself is not caught here.
            e.printStackTrace();
        }

    }
}
