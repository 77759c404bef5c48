/*
 * A ListEntry built from an empty JSON object, so it carries no server data.
 */
package unnamed;

/**
 * The cell that ends a gallery's entries while the next page loads (see GalleryUpdateTask).
 */
public class EntryPlaceholder extends ListEntry
{
    public EntryPlaceholder()
    {
        super(Element.parse("{}"));
    }
}
