/*
 * Each call to load starts a new thread running a HistoryLoadTask, which is given this loader and
 * so reaches the list view.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

public class HistoryLoader {
    
    public final WeShopMessageHistroyListView listView;
    
    public HistoryLoader(WeShopMessageHistroyListView listView) {
        super();
        this.listView = listView;
    }
    
    public void load() {
        new Thread(new HistoryLoadTask(this)).start();
    }
    
}
