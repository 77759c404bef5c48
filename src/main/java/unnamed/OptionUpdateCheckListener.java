/*
 * Click handler that starts a new thread running UpdateCheckTask, which gets this listener, so the
 * click returns at once.
 */
package unnamed;

import android.view.View;

/**
 * Option row 3: checks the server for a newer version of the app.
 */
final class OptionUpdateCheckListener implements View.OnClickListener
{
    final OptionListAdapter adapter;

    OptionUpdateCheckListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
