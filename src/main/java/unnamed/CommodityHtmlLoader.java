/*
 * Background loader for the commodity detail page. It fetches a page result through ApiClient and
 * stores it on the view. It then either builds the UI from the returned HTML or posts a status or
 * error runnable to the view's handler. A loading flag on the view stops a run from doing anything
 * while the flag is set.
 */
package unnamed;

import cn.zhui.client3613581.view.CommodityDetailPageView;

public final class CommodityHtmlLoader implements Runnable {
    final CommodityDetailPageView view;

    public CommodityHtmlLoader(CommodityDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // On the success and non-success status paths the flag stays set; only the catch block
        // clears it.
        if (!CommodityDetailPageView.isLoading(this.view)) {
            CommodityDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                CommodityDetailPageView.setPageResult(this.view, ApiClient.loadHtmlPage(CommodityDetailPageView.getHostActivity(this.view), CommodityDetailPageView.getActionItem(this.view).zid, CommodityDetailPageView.getActionItem(this.view).actionId, "", CommodityDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (CommodityDetailPageView.getPageResult(this.view).status.success) {
                    this.view.setUI(CommodityDetailPageView.getHostActivity(this.view), CommodityDetailPageView.getPageResult(this.view).detail.html);
                    CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                } else {
                    // For a non-success status, the status is shown on the handler's thread and
                    // the progress dialog is not dismissed here.
                    CommodityDetailPageView.getHandler(this.view).post(new LoadResultPoster(this, CommodityDetailPageView.getPageResult(this.view).status));
                }
            } catch (Exception ex) {
                // Any exception, from the fetch or from setUI, clears the flag so that a later run
                // of the load task is not skipped.
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                CommodityDetailPageView.getHandler(this.view).post(new LoadErrorDialog(this, ex));
            }
        }
    }
}
