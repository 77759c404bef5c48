/*
 * Parses one server element into a status, title, mode, rows, actions, params and next-page
 * address, each read once in the constructor; Items and Actions become SourceItem and ActionItem
 * objects in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with an action form: its rows, its buttons' actions, and how it shows.
 */
public class ActionGroup implements Serializable
{
    public StatusResult result;
    public String title;
    /** 0: a form with buttons; other: its rows shown as a read-only list. */
    public int mode;
    /**
     * Both lists start empty and are only appended to, so an element with no items or actions
     * leaves them empty, never null.
     */
    public ArrayList<SourceItem> items = new ArrayList<SourceItem>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** The query that the form's actions are run with. */
    public String params;
    /** The address of the form's next page, null when it has none. */
    public String nextUrl;

    public ActionGroup(Element element)
    {
        result = new StatusResult(element.getChild("StatusInfo"));
        title = element.getString("Title");
        mode = element.getInt("Mode");
        for (Element item : element.getList("Items"))
            items.add(new SourceItem(item));
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
        params = element.getString("Params");
        // Checking has first gives null for a missing key instead of asking getString for it.
        nextUrl = element.has("NextUrl") ? element.getString("NextUrl") : null;
    }
}
