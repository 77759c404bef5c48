/*
 * Runnable that ends the list's refresh and then sets the footer state from lastPage: 0 when the
 * last page is shown, 1 otherwise.
 */
package unnamed;

import cn.zhui.client3613581.component.XListView;

/**
 * A page has been shown: the refresh is over, and the footer offers more unless it was the last.
 */
public final class ListFooterTask implements Runnable
{
    private final XListView list;

    public ListFooterTask(XListView list)
    {
        this.list = list;
    }

    public void run()
    {
        list.completeRefresh();
        list.getFooter().setState(list.lastPage ? 0 : 1);
    }
}
