/*
 * Parses a conversation page answer. It reads the status, one MessageHistoryItem per Messages
 * child and one ImagePreviewItem per Images child, then the page and record counts.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a page of a conversation, newest first, and the pictures its messages
 * show.
 */
public class MessageHistoryResult
{
    public StatusResult status;
    public ArrayList<MessageHistoryItem> messages = new ArrayList<MessageHistoryItem>();
    public ArrayList<ImagePreviewItem> images = new ArrayList<ImagePreviewItem>();
    /**
     * Created up front with only its fields filled, so pageInfo is never null.
     */
    public PageInfo pageInfo = new PageInfo();

    /**
     * The conversation's page count and record count, as the answer reports them.
     */
    public static class PageInfo
    {
        public int pageCount;
        public int recordCount;
    }

    public MessageHistoryResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element message : element.getList("Messages"))
            messages.add(new MessageHistoryItem(message));
        for (Element image : element.getList("Images"))
            images.add(new ImagePreviewItem(image));
        pageInfo.pageCount = element.getInt("PageCount");
        pageInfo.recordCount = element.getInt("RecordCount");
    }
}
