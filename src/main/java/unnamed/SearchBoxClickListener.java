/*
 * Gets the around-shop search box ready for typing when it is tapped: it shows the cursor, clears
 * the hint and hides the search icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
    private WeShopAroundView listView;

    public SearchBoxClickListener(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WeShopAroundView.getSearchInput(this.listView).setCursorVisible(true);
        WeShopAroundView.getSearchInput(this.listView).setHint(null);
        // Uses GONE, not INVISIBLE, so the icon's space is freed. The scroll and editor listeners
        // bring the icon back when the box is empty.
        WeShopAroundView.getSearchIcon(this.listView).setVisibility(View.GONE);
    }
}
