/*
 * Holds a page's share title, or the given default when the element is null or has no Title.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a page offers to share.
 */
public final class ShareInfo implements Serializable
{
    public String title;

    public ShareInfo(Element element, String defaultTitle)
    {
        title = element != null && element.has("Title") ? element.getString("Title") : defaultTitle;
    }
}
