/*
 * Runs the UI cleanup for a failed list load. It hides the footer, ends the pull refresh on the
 * view held by ListLoadTask, then shows a status message.
 */
package unnamed;

import android.view.View;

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
        CListFullView.getFooterView(task.view).setVisibility(View.GONE);
        CListFullView.completeRefresh(task.view);
        // The text is a string resource looked up through the view's activity, so every failure
        // shows the same message.
        new StatusRunnable(null, CListFullView.getActivity(task.view), CListFullView.getActivity(task.view).getString(2131165199)).run();
    }
}
