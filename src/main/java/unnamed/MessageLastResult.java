/*
 * Parses a page of latest conversations: the status, one MessageLastItem per Messages child in
 * order, and the page count.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a page of the latest conversations.
 */
public class MessageLastResult
{
    public StatusResult status;
    public ArrayList<MessageLastItem> messages = new ArrayList<MessageLastItem>();
    public int pageCount;

    public MessageLastResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element message : element.getList("Messages"))
            messages.add(new MessageLastItem(message));
        pageCount = element.getInt("PageCount");
    }
}
