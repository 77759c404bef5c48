package unnamed;

/**
 * Where a list page stands: its list, its number and how many pages there are.
 */
public class ListPage
{
    public String listId;
    public int pageNo;
    public int pageCount;

    public ListPage(Element element)
    {
        listId = element.getString("ListID");
        pageNo = element.getInt("PageNo");
        pageCount = element.getInt("PageCount");
    }
}
