package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.CListFullView;

/**
 * A list page that could not be loaded: says why, and ends the refresh.
 */
final class ListLoadErrorRunnable implements Runnable
{
    private final ListLoadTask task;
    private final Exception error;

    ListLoadErrorRunnable(ListLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    public void run()
    {
        CListFullView.getFooterView(task.view).setVisibility(8);
        CListFullView.completeRefresh(task.view);
        Toast.makeText(CListFullView.getActivity(task.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
