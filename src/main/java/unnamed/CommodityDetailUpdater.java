/*
 * Reload callback that asks the detail view to reload its page, passing the view's own host
 * activity.
 */
package unnamed;

import cn.zhui.client3613581.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements ReloadCallback {
    private CommodityDetailPageView view;

    public CommodityDetailUpdater(CommodityDetailPageView v) {
        this.view = v;
    }

    @Override
    public final void onReload() {
        CommodityDetailPageView.reloadPage(this.view, CommodityDetailPageView.getHostActivity(this.view));
    }
}
