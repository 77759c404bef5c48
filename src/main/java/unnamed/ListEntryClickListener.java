/*
 * Click handler holding an activity and an action. Each click passes both to
 * ActionDispatcher.startAction with a null third argument, so one instance serves every tap on the
 * same entry.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a list's entry: runs the entry's action.
 */
public final class ListEntryClickListener implements View.OnClickListener
{
    private final Activity activity;
    private final ActionItem action;

    public ListEntryClickListener(Activity activity, ActionItem action)
    {
        this.activity = activity;
        this.action = action;
    }

    public void onClick(View view)
    {
        ActionDispatcher.startAction(activity, action, null);
    }
}
