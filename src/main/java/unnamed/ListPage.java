/*
 * Reads a list's paging from an Element: list id, current page number, page count and total rows,
 * each taken as given with no range check.
 */
package unnamed;

/**
 * Where a list page stands: its list, its number and how many pages there are.
 */
public class ListPage
{
    public String listId;
    public int pageNo;
    public int pageCount;
    /** How many rows the whole list has. */
    public int total;

    public ListPage(Element element)
    {
        listId = element.getString("ListID");
        pageNo = element.getInt("PageNo");
        pageCount = element.getInt("PageCount");
        total = element.getInt("Total");
    }
}
