/*
 * Callback that passes the detail view's current page result to its host activity's
 * bindPageResult. DetailBindTask ends with the same call.
 */
package unnamed;

import cn.zhui.client3613581.view.CommodityDetailPageView;

public final class CommodityDetailRefresher implements ActionCallbackListener {
    private CommodityDetailPageView view;

    public CommodityDetailRefresher(CommodityDetailPageView v) {
        this.view = v;
    }

    @Override
    public final void onCallback() {
        CommodityDetailPageView.getHostActivity(this.view).bindPageResult(CommodityDetailPageView.getPageResult(this.view));
    }
}
