/*
 * Runnable wrapper that calls the grid view's load method when run, so the load can be handed to a
 * thread.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGridImgTxtView;

/**
 * Loads a page of a picture grid, off the UI thread.
 */
public final class GridLoadTask implements Runnable
{
    private final CListGridImgTxtView view;

    public GridLoadTask(CListGridImgTxtView view)
    {
        this.view = view;
    }

    public void run()
    {
        view.load();
    }
}
