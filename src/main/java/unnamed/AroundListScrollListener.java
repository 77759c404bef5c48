/*
 * Watches the around-shop list as it scrolls. Once a scroll is under way, it hides the search
 * cursor and, if the search box is empty, restores its hint and icon. When the last row comes into
 * view, it asks for the next page on a new thread. Paging state lives in WeShopAroundView and is
 * read and written through its static accessors.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundView;

public final class AroundListScrollListener implements ScrollListener {
    private WeShopAroundView listView;

    public AroundListScrollListener(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.listView).getScrollState());
        // A scroll state above zero means the list is moving rather than idle.
        if (WeShopAroundView.getScrollListener(this.listView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.listView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(this.listView).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(this.listView).setHint(R.string.weshop_around_main_input_search_hint);
                WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.VISIBLE);
            }
        }
        // Load the next page once the end of the list is reached
        if (visibleItemCount < totalItemCount) {
            // Fires only when the final row is on screen and the first visible row differs from
            // the last one recorded, so each position triggers once. For example, with 10 rows, a
            // first visible row of 6 and 4 rows visible, 6 + 4 = 10 fires.
            if (firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.listView)) {
                WeShopAroundView.setLastVisibleItem(this.listView, firstVisibleItem);
                if (WeShopAroundView.getCurrentPage(this.listView) < WeShopAroundView.getPageCount(this.listView) && !WeShopAroundView.isLoading(this.listView)) {
                    WeShopAroundView.setRefresh(this.listView, false);
                    // The page is incremented before the thread starts, so the load task reads the
                    // new page number.
                    WeShopAroundView.incrementPage(this.listView);
                    new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
                }
            }
        }
    }
}
