/*
 * Opens a shop's detail when a row of the around-shop list is tapped, by running an
 * AroundShopDetailTask for the shop at that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView listView;

    public AroundShopItemClickListener(WeShopAroundView weShopAroundView) {
        this.listView = weShopAroundView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 281;
        // The position indexes the view's shops list directly, which is the same list the shop
        // adapter shows. The action item carries only its type.
        new AroundShopDetailTask(WeShopAroundView.getActivity(this.listView), actionItem, 1, WeShopAroundView.getShops(this.listView).get(position).id, null, null, null).execute();
    }
}
