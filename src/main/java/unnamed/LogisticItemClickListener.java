/*
 * Handles a tap on a logistics tab. It clears the selected flag on every item in the list, marks
 * its own item, redraws the tabs, and then starts a thread that fetches that item's logistics.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {

	private List list ;
	ActionItem item ;
	WeShopLogisticView view ;
	
    public LogisticItemClickListener(WeShopLogisticView view, List list, ActionItem item)
    {
    	this.view = view ;
      this.list = list;
      this.item = item;
    }
    
    public final void onClick(View paramView)
    {
      for (int i = 0; i < this.list.size(); i++) {
        ((ActionItem)this.list.get(i)).selected = false;
      }
      this.item.selected = true;
      this.view.showTabs(this.list,WeShopLogisticView.getTabLayout(this.view));
      // The fetch runs off the UI thread, and its runnable reads item and view through this
      // listener's fields.
      new Thread(new LogisticFetchRunnable(this)).start();
    }
}
