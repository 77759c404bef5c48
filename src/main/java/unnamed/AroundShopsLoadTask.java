package unnamed;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView listView;

    public AroundShopsLoadTask(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loading is set before the request, so scroll paging won't start a second load meanwhile.
        WeShopAroundView.setLoading(this.listView, true);
        try {
            // With no category chosen, category id 0 is sent. Pages hold 10 shops.
            if (WeShopAroundView.getCategory(this.listView) != null) {
                WeShopAroundView.setResult(this.listView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.listView), WeShopAroundView.getCategory(this.listView).id, WeShopAroundView.getKeyword(this.listView), WeShopAroundView.getCurrentPage(this.listView), 10));
            } else {
                WeShopAroundView.setResult(this.listView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.listView), 0, WeShopAroundView.getKeyword(this.listView), WeShopAroundView.getCurrentPage(this.listView), 10));
            }
            if (WeShopAroundView.getResult(this.listView).status.success) {
                // A successful result must carry pageInfo here, or this line throws.
                WeShopAroundView.setCurrentPage(this.listView, WeShopAroundView.getResult(this.listView).pageInfo.currentPage);
                WeShopAroundView.setPageCount(this.listView, WeShopAroundView.getResult(this.listView).pageInfo.pageCount);
                // Shops are appended, never replaced, on the UI thread, where the list reads them
                // and the adapter is told of them next. Callers clear the list before asking for
                // page 1.
                WeShopAroundView.getActivity(this.listView).runOnUiThread(new Runnable() {
                    public final void run() {
                        if (WeShopAroundView.getResult(listView) != null && WeShopAroundView.getResult(listView).shops.size() > 0) {
                            for (int i = 0; i < WeShopAroundView.getResult(listView).shops.size(); i++) {
                                WeShopAroundView.getShops(listView).add(WeShopAroundView.getResult(listView).shops.get(i));
                            }
                        }
                    }
                });
            }
            // Runs after both success and failure statuses. An exception is printed, skips this
            // call and ends the loading.
            WeShopAroundView.notifyLoaded(this.listView);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopAroundView.setLoading(this.listView, false);
        }
    }
}
