/*
 * Parses a goods-list page answer from an Element: the status block, one MListViewItem per Items
 * child in the server's order, and the paging block.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a page of a goods list (MListView).
 */
public class ListItemsInfo
{
    public StatusResult status;
    public ArrayList items = new ArrayList();
    /** null when the answer has no paging. */
    public ListPage page;

    public ListItemsInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element item : element.getList("Items"))
            items.add(new MListViewItem(item));
        // Without a Page child, page stays null, so readers must check it before using the paging.
        if (element.has("Page"))
            page = new ListPage(element.getChild("Page"));
    }
}
