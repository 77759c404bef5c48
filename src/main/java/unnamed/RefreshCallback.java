/*
 * One method with no arguments; the implementer fetches the content again itself.
 */
package unnamed;

/**
 * Called when a list or page is pulled to refresh.
 */
public interface RefreshCallback
{
    void onRefresh();
}
