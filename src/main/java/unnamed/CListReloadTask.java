/*
 * Reads the list from the listener's list field only when it runs, not when it is built, and
 * passes it to CListView's static load.
 */
package unnamed;

import cn.zhui.client3613581.view.CListView;

/**
 * Loads the user's list again, off the UI thread, after an entry's screen has returned.
 */
final class CListReloadTask implements Runnable
{
    private final CListActivityResultListener listener;

    CListReloadTask(CListActivityResultListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        CListView.load(listener.list);
    }
}
