/*
 * Serializable holder whose constructor copies the Url string from an element.
 */
package unnamed;

import java.io.Serializable;

/**
 * The cover picture of a content entry.
 */
public class PageCover implements Serializable
{
    public String url;

    public PageCover(Element element)
    {
        url = element.getString("Url");
    }
}
