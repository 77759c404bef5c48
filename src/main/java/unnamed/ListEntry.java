/*
 * Serializable list entry read by key from a response element.
 */
package unnamed;

import java.io.Serializable;

/**
 * A news entry of a list: its title, summary, date and picture, and the action that opens it.
 */
public class ListEntry implements Serializable
{
    public String title;
    public String summary;
    public String date;
    public String imageUrl;
    public ActionItem action;
    /** What the entry stands for, null for a plain entry. */
    public EntryDetail detail;

    public ListEntry(Element element)
    {
        title = element.getString("Title");
        summary = element.getString("Summary");
        date = element.getString("Date");
        imageUrl = element.getString("ImageUrl");
        // A missing Action yields an action parsed from an empty JSON object, so action is never
        // null and a tap always has something to start.
        action = new ActionItem(element.has("Action") ? element.getChild("Action") : Element.parse("{}"));
        if (element.has("Detail"))
            detail = new EntryDetail(element.getChild("Detail"));
    }
}
