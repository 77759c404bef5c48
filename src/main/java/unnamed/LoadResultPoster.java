/*
 * Runnable that carries a non-success status from the loader to the handler's thread, where the
 * detail view shows it against its host activity.
 */
package unnamed;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class LoadResultPoster implements Runnable {
    private CommodityHtmlLoader loader;
    private StatusResult result;

    LoadResultPoster(CommodityHtmlLoader loader, StatusResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        this.loader.view.showStatus(CommodityDetailPageView.getHostActivity(this.loader.view), this.result);
    }
}
