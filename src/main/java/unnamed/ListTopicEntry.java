/*
 * Reads a picture topic from an Element into plain string fields and an ActionItem.
 */
package unnamed;

import java.io.Serializable;

/**
 * A picture topic of a list: its picture and title, the param that shows its own entries, and
 * the action that opens it.
 */
public class ListTopicEntry implements Serializable
{
    public String title;
    public String imageUrl;
    public String actionParam;
    public ActionItem action;

    public ListTopicEntry(Element element)
    {
        title = element.getString("Title");
        imageUrl = element.getString("ImageUrl");
        actionParam = element.getString("ActionParam");
        // A missing Action child becomes an action parsed from an empty element, so action is
        // never null.
        action = new ActionItem(element.has("Action") ? element.getChild("Action") : Element.parse("{}"));
    }
}
