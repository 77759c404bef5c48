/*
 * A topic entry built from an empty JSON object, so it carries no data of its own.
 */
package unnamed;

/**
 * The cell that ends a gallery's topics while the next page loads (see GalleryUpdateTask).
 */
public class TopicPlaceholder extends ListTopicEntry
{
    public TopicPlaceholder()
    {
        super(Element.parse("{}"));
    }
}
