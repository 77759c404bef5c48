/*
 * Adds to ActionItem an optional target PageItem, which builds a PageLink of its own, so targets
 * nest as deep as the element does.
 */
package unnamed;

/**
 * The action of a module entry, with the content entry that it opens (its target), if any.
 */
public class PageLink extends ActionItem
{
    public PageItem target;

    public PageLink(Element element)
    {
        super(element);
        if (element.has("Target"))
            target = new PageItem(element.getChild("Target"));
    }
}
