/*
 * Parses one conversation message from an Element into fields that default to empty strings. The
 * no-argument constructor builds a message without parsing.
 */
package unnamed;

/**
 * One message of a conversation; an item with id 0 is the list's load-more row.
 */
public class MessageHistoryItem
{
    public int id;
    /** The sender. */
    public String uid = "";
    /** Sent by the logged-in user. */
    public boolean isSelf;
    public String content = "";
    public String time = "";
    public String avatarUrl = "";
    /** The picture that comes with the message (see ImagePreviewItem), 0 for none. */
    public int imageId;

    /**
     * Fields keep their defaults: id and imageId 0, isSelf false, strings empty.
     */
    public MessageHistoryItem()
    {
    }

    public MessageHistoryItem(Element element)
    {
        id = element.getInt("ID");
        uid = element.getString("UID");
        isSelf = element.getBoolean("IsSelf");
        content = element.getString("Content");
        time = element.getString("Time");
        avatarUrl = element.getString("AvatarUrl");
        imageId = element.getInt("ImageID");
    }
}
