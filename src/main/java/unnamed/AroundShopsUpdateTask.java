/*
 * Applies the latest shop-list result stored on WeShopAroundView. On success, it copies the paging
 * info, attaches the shop adapter the first time or refreshes it after that, and passes the
 * result's extra data to the activity. On failure, it shows the status message. Because it calls
 * list-view methods, it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView listView;

    public AroundShopsUpdateTask(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.listView).size());
        // Expects a result to be stored already, because it reads the status without a null check.
        if (WeShopAroundView.getResult(this.listView).status.success) {
            // Paging info may be absent, and in that case the earlier page values are kept.
            if (WeShopAroundView.getResult(this.listView).pageInfo != null) {
                WeShopAroundView.setCurrentPage(this.listView, WeShopAroundView.getResult(this.listView).pageInfo.currentPage);
                WeShopAroundView.setPageCount(this.listView, WeShopAroundView.getResult(this.listView).pageInfo.pageCount);
            }
            // The adapter is created once over the view's shops list and scroll tracker. Later
            // results only notify it, since it already shares that list.
            if (WeShopAroundView.getShopAdapter(this.listView) == null) {
                WeShopAroundView.setShopAdapter(this.listView, new AroundShopAdapter(this.listView, WeShopAroundView.getActivity(this.listView), WeShopAroundView.getScrollListener(this.listView), WeShopAroundView.getShops(this.listView), WeShopAroundView.getShopListView(this.listView)));
                WeShopAroundView.getShopListView(this.listView).setAdapter(WeShopAroundView.getShopAdapter(this.listView));
            } else {
                WeShopAroundView.getShopAdapter(this.listView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(this.listView).applyExtra(WeShopAroundView.getResult(this.listView).extra);
            // Both statuses clear the loading flag. A failed status shows the server message
            // instead of the shops.
            WeShopAroundView.setLoading(this.listView, false);
            return;
        }
        WeShopAroundView.setLoading(this.listView, false);
        WeShopAroundView.showMessage(this.listView, WeShopAroundView.getActivity(this.listView), WeShopAroundView.getResult(this.listView).status.message);
    }
}
