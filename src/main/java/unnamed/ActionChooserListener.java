/*
 * Keeps the activity, the action list and the InnerItem given at creation, and on each tap passes
 * the chosen action to ActionDispatcher.startAction; each element is cast to ActionItem when
 * tapped.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A row of the action chooser: the rows before the last run their action, the last one closes.
 */
public final class ActionChooserListener implements DialogInterface.OnClickListener
{
    private final Activity activity;
    private final ArrayList actions;
    private final InnerItem innerItem;

    public ActionChooserListener(CharSequence[] rows, Activity activity, ArrayList actions, InnerItem innerItem)
    {
        this.activity = activity;
        this.actions = actions;
        this.innerItem = innerItem;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // For example, with three actions, rows 0 to 2 start an action and row 3 dismisses the
        // dialog.
        if (which < actions.size())
            ActionDispatcher.startAction(activity, (ActionItem) actions.get(which), innerItem);
        else
            dialog.dismiss();
    }
}
