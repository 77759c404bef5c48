/*
 * Parses a news or topic list answer: status, title and page count, then every News child as a
 * ListEntry and every Topics child as a ListTopicEntry, in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a page of a news or topic list (CListFullView).
 */
public class ListResult
{
    public StatusResult status;
    public String title;
    public int pageCount;
    public ArrayList<ListEntry> news = new ArrayList<ListEntry>();
    public ArrayList<ListTopicEntry> topics = new ArrayList<ListTopicEntry>();

    public ListResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        title = element.getString("Title");
        // The page count is read from the top level here, not from a Page block as in
        // ListPageData.
        pageCount = element.getInt("PageCount");
        for (Element entry : element.getList("News"))
            news.add(new ListEntry(entry));
        for (Element topic : element.getList("Topics"))
            topics.add(new ListTopicEntry(topic));
    }
}
