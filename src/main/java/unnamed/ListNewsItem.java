/*
 * Parses exactly as ListEntry does; only its type sets this row apart.
 */
package unnamed;

/**
 * The row that closes a news list of one page (see ListDataRefreshTask).
 */
public class ListNewsItem extends ListEntry
{
    public ListNewsItem(Element element)
    {
        super(element);
    }
}
