/*
 * Reads one home page entry from an Element, each field from its own key, and wraps the "Action"
 * child in an ActionItem. PersonalCenterAdapter picks the row by avatarUrl: a person's row uses
 * avatarUrl, subtitle and extra, and a link's row uses iconUrl, title and value.
 */
package unnamed;

import java.io.Serializable;

/**
 * An entry of a home page: a link (icon, title, value) or a person (avatar, name, note), and the
 * action a tap runs.
 */
public class PersonalCenterItem implements Serializable
{
    public String title;
    public String value;
    public String iconUrl;
    /** Set for a person; such an entry shows as the second row. */
    public String avatarUrl;
    public String subtitle;
    public String extra;
    public ActionItem action;

    public PersonalCenterItem(Element element)
    {
        title = element.getString("Title");
        value = element.getString("Value");
        iconUrl = element.getString("IconUrl");
        avatarUrl = element.getString("AvatarUrl");
        subtitle = element.getString("Subtitle");
        extra = element.getString("Extra");
        // The Action child is always wrapped, so action is never null after construction.
        action = new ActionItem(element.getChild("Action"));
    }
}
