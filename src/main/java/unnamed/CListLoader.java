/*
 * Wraps CListView's static load in a Runnable, so a thread or handler can run it for the given
 * view.
 */
package unnamed;

import cn.zhui.client3613581.view.CListView;

/**
 * Loads the user's own entries, off the UI thread.
 */
public final class CListLoader implements Runnable
{
    private final CListView view;

    public CListLoader(CListView view)
    {
        this.view = view;
    }

    public void run()
    {
        CListView.load(view);
    }
}
