/*
 * Click handler that tells its XListView to refresh, so any view can act as a refresh button for
 * that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.component.XListView;

public final class ListRefreshClickListener implements View.OnClickListener {
    
    private XListView listView;
    
    public ListRefreshClickListener(XListView listView) {
        this.listView = listView;
    }
    
    @Override
    public final void onClick(View view) {
        listView.refresh();
    }

}
