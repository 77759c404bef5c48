/*
 * Takes three counts: the first visible position, the number of visible rows and the total number
 * of rows.
 */
package unnamed;

/**
 * Told where a list has scrolled to, to load its next page near the end.
 */
public interface ScrollListener
{
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
