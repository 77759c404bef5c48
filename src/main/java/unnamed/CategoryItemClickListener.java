/*
 * Switches the around-shop list to the tapped category. It stores the category, closes the
 * category popup, resets paging, empties the shop list and shows the category name. It then starts
 * a fresh load on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView listView;

    public CategoryItemClickListener(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        WeShopAroundView.setCategory(this.listView, WeShopAroundView.getCategories(this.listView).get(position));
        WeShopAroundView.getCategoryPopup().dismiss();
        // The page and list are reset before the thread starts, so the load task asks for page 1
        // and appends into an empty list.
        WeShopAroundView.setCurrentPage(this.listView, 1);
        WeShopAroundView.getShops(this.listView).clear();
        WeShopAroundView.getCategoryLabel(this.listView).setText(WeShopAroundView.getCategory(this.listView).name);
        new Thread(WeShopAroundView.getLoadTask(this.listView)).start();
    }
}
