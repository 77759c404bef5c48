/*
 * Parses one latest-conversation row from an Element. No field has a default, so each holds
 * exactly what the Element getter returns.
 */
package unnamed;

/**
 * One row of the latest conversations: the other user and the last message between them.
 */
public class MessageLastItem
{
    public int id;
    /** The other user, whom a tap on the row writes to. */
    public String uid;
    public String name;
    public int unreadCount;
    public String content;
    public String time;
    public String avatarUrl;

    public MessageLastItem(Element element)
    {
        id = element.getInt("ID");
        uid = element.getString("UID");
        name = element.getString("Name");
        unreadCount = element.getInt("UnreadCount");
        content = element.getString("Content");
        time = element.getString("Time");
        avatarUrl = element.getString("AvatarUrl");
    }
}
