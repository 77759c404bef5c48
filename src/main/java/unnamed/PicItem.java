/*
 * Holds only an image address and a user id; the address starts empty and is replaced by the
 * constructor's argument.
 */
package unnamed;

import java.io.Serializable;

/**
 * A small picture of a user (who commented on an item), opening that user's home page.
 */
public class PicItem implements Serializable
{
    public String imageUrl = "";
    public long uid;

    public PicItem(String imageUrl, long uid)
    {
        this.imageUrl = imageUrl;
        this.uid = uid;
    }
}
