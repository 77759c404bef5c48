/*
 * Serializable picture entry read from a response element's ImageUrl and Text keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * A picture of a gallery with its caption.
 */
public final class ImageItem implements Serializable
{
    public String imageUrl;
    public String text;

    public ImageItem(Element element)
    {
        imageUrl = element.getString("ImageUrl");
        text = element.getString("Text");
    }
}
