/*
 * Parses a screen's list page answer from an Element. It reads the status and title, then the
 * News, Topics and Tabs children, each kept in the server's order in its own list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a page of a list that a screen shows: its title, its entries or
 * topics, its tabs and where the page stands.
 */
public class ListPageData
{
    public StatusResult status;
    public String title;
    public ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
    public ArrayList<ListTopicEntry> topics = new ArrayList<ListTopicEntry>();
    public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
    public ListPage paging;

    public ListPageData(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        title = element.getString("Title");
        for (Element entry : element.getList("News"))
            entries.add(new ListEntry(entry));
        for (Element topic : element.getList("Topics"))
            topics.add(new ListTopicEntry(topic));
        for (Element tab : element.getList("Tabs"))
            tabs.add(new ActionItem(tab));
        // When Page is missing, an empty element is parsed instead, so paging is never null and
        // its fields get whatever Element returns for absent keys.
        paging = new ListPage(element.has("Page") ? element.getChild("Page") : Element.parse("{}"));
    }
}
