/*
 * Parses exactly as ListTopicEntry does; only its type sets this row apart.
 */
package unnamed;

/**
 * The row that closes a topic list of one page (see ListDataRefreshTask).
 */
public class ListTopicItem extends ListTopicEntry
{
    public ListTopicItem(Element element)
    {
        super(element);
    }
}
