/*
 * Reads one comment element into plain fields, with its image list copied from the Images strings;
 * being Serializable, a comment can be passed in a Bundle or an Intent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on an item or a shop, with who wrote it and how many approved it.
 */
public class Comment implements Serializable
{
    public long commentId;
    public long userId;
    /** The user that a reply to this comment answers: its author. */
    public long replyId;
    public String userName = "";
    public String avatarUrl = "";
    public String time = "";
    public String content = "";
    public String info = "";
    public int gender;
    public int level;
    public int approvals;
    public boolean deletable;
    public ArrayList<String> images = new ArrayList<String>();

    public Comment(Element element)
    {
        commentId = element.getLong("ID");
        userId = element.getLong("UserID");
        replyId = element.getLong("ReplyID");
        userName = element.getString("UserName");
        avatarUrl = element.getString("Avatar");
        time = element.getString("Time");
        content = element.getString("Content");
        info = element.getString("Info");
        gender = element.getInt("Gender");
        level = element.getInt("Level");
        approvals = element.getInt("Approvals");
        deletable = element.getBoolean("Deletable");
        // addAll appends, so the list holds exactly the Images strings of this element in their
        // order.
        images.addAll(element.getStrings("Images"));
    }
}
