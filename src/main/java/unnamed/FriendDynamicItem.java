/*
 * Reads one feed post from its element. id defaults to 0 and each string to "" when its field is
 * missing. images holds the plain values of the Images array and is empty without one. action is
 * built only from an Action object and is otherwise left null, which FriendDynamicAdapter takes as
 * no link.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of the friends' feed: who wrote it, its text and pictures, and the link it shares.
 */
public class FriendDynamicItem implements Serializable
{
    public int id;
    public String uid;
    public String name;
    public String avatarUrl;
    public String time;
    public String content;
    /** What the post is (e.g. "bought"), shown on posts without pictures. */
    public String label;
    public ArrayList<String> images;
    /** The shared link, null for none; shown with its icon and title. */
    public ActionItem action;

    public FriendDynamicItem(Element element)
    {
        id = element.getInt("ID");
        uid = element.getString("UID");
        name = element.getString("Name");
        avatarUrl = element.getString("AvatarUrl");
        time = element.getString("Time");
        content = element.getString("Content");
        label = element.getString("Label");
        images = new ArrayList<String>(element.getStrings("Images"));
        if (element.getChild("Action") != null)
            action = new ActionItem(element.getChild("Action"));
    }
}
