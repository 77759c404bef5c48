/*
 * Parses one module entry from an Element: four strings, a cover that may be absent, and a link
 * that is always present.
 */
package unnamed;

import java.io.Serializable;

/**
 * One entry of a module block: its texts, its picture and the action that a tap runs.
 */
public class PageItem implements Serializable
{
    public String title;
    public String subtitle;
    public String summary;
    public String imageUrl;
    /** The cover picture of the content that the entry links to; null when it has none. */
    public PageCover cover;
    public PageLink link;

    public PageItem(Element element)
    {
        title = element.getString("Title");
        subtitle = element.getString("Subtitle");
        summary = element.getString("Summary");
        imageUrl = element.getString("ImageUrl");
        if (element.has("Cover"))
            cover = new PageCover(element.getChild("Cover"));
        // When Link is missing, an empty object is parsed in its place, so link is never null and
        // a tap always has an action to start, even an empty one.
        link = new PageLink(element.has("Link") ? element.getChild("Link") : Element.parse("{}"));
    }
}
