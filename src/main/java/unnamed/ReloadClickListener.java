/*
 * The callback is fixed at construction; every tap calls onReload once, with no check for a reload
 * already running.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a list's refresh row: runs its reload.
 */
public final class ReloadClickListener implements View.OnClickListener
{
    private final ReloadCallback callback;

    public ReloadClickListener(ReloadCallback callback)
    {
        this.callback = callback;
    }

    public void onClick(View view)
    {
        callback.onReload();
    }
}
