package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Forwards entry.status.message to the view's static helper; entry.status must be non-null.
 */
final class SearchResultApplier implements Runnable {
    private SearchRequest holder;
    private SearchEntry entry;

    SearchResultApplier(SearchRequest holder, SearchEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.a(this.holder.a.a, WeShopDetailPageView.b(this.holder.a.a), this.entry.status.message);
    }
}
