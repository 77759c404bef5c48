/*
 * Takes references, not copies, from an ActionGroup, keeping its rows and actions together with
 * the mode and action id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What an action view builds: its mode, its rows, its buttons' actions and the action it shows.
 */
public class ActionViewData
{
    public int mode;
    public ArrayList<SourceItem> sourceItems;
    public ArrayList<ActionItem> actionItems;
    public String actionId;

    public ActionViewData(int mode, ActionGroup group, ActionItem action)
    {
        this.mode = mode;
        // The lists are the group's own, so a change made through either object is seen by both.
        sourceItems = group.items;
        actionItems = group.actions;
        // Kept as a string, e.g. actionId 42 becomes "42".
        actionId = String.valueOf(action.actionId);
    }
}
