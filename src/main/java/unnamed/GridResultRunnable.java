/*
 * Captures a grid and a loaded page at construction and, when run, passes the page unchanged, null
 * included, to the grid's showResult.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGridImgTxtView;

/**
 * Hands a picture grid's loaded page (null when the request failed) to the grid on the UI thread.
 */
public final class GridResultRunnable implements Runnable
{
    private final CListGridImgTxtView view;
    private final ListResult result;

    public GridResultRunnable(CListGridImgTxtView view, ListResult result)
    {
        this.view = view;
        this.result = result;
    }

    public void run()
    {
        view.showResult(result);
    }
}
