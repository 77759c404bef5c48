/*
 * Implements AbsListView's scroll callbacks. onScrollStateChanged stores the latest state for
 * getScrollState to return, and onScroll forwards the visible range to the wrapped ScrollListener.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Watches a list's scrolling: keeps the scroll state that the list's adapter reads, and hands the
 * position on to the list's ScrollListener.
 */
public class ListScrollTracker implements AbsListView.OnScrollListener
{
    private final ScrollListener listener;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, until the first state change arrives.
     */
    private int scrollState;

    public ListScrollTracker(ScrollListener listener)
    {
        this.listener = listener;
    }

    public int getScrollState()
    {
        return scrollState;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.scrollState = scrollState;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // A null listener is allowed; scroll positions are then dropped while the state is still
        // tracked.
        if (listener != null)
            listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
