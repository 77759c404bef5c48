/*
 * Reaches the logistics view through the fetch runnable's parent and passes the LogisticResult to
 * showResult unchanged.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopLogisticView;

/** Shows a fetched package's logistics on the UI thread. */
final class LogisticResultRunnable implements Runnable
{
    private final LogisticFetchRunnable owner;
    private final LogisticResult result;

    LogisticResultRunnable(LogisticFetchRunnable owner, LogisticResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    public void run()
    {
        owner.parent.view.showResult(result);
    }
}
