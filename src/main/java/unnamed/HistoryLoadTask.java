/*
 * Runnable that, when run, gets the message list view's load task through the loader's listView
 * and runs it directly on the current thread.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * The background work of HistoryLoader: loads the conversation's current page.
 */
public final class HistoryLoadTask implements Runnable
{
    private final HistoryLoader loader;

    public HistoryLoadTask(HistoryLoader loader)
    {
        this.loader = loader;
    }

    public void run()
    {
        WeShopMessageHistroyListView.getLoadTask(loader.listView).run();
    }
}
