/*
 * ReloadClickListener calls onReload on a tap; the implementer decides what to load.
 */
package unnamed;

/**
 * Called when a list or page is to load again, or load its next part.
 */
public interface ReloadCallback
{
    void onReload();
}
