/*
 * Reads CurrentPage and PageCount from an element.
 */
package unnamed;

import java.io.Serializable;

/**
 * Where a paged list is: the page it has (from 1) and how many there are.
 */
public class PageInfo implements Serializable
{
    public int currentPage;
    public int pageCount;

    public PageInfo(Element element)
    {
        // A null element is accepted and leaves both fields at 0.
        if (element == null)
            return;
        currentPage = element.getInt("CurrentPage");
        pageCount = element.getInt("PageCount");
    }
}
