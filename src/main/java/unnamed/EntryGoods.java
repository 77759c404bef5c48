/*
 * Copies four string fields from the element. Each is "" when its field is missing or null, so
 * none is ever null.
 */
package unnamed;

import java.io.Serializable;

/**
 * The goods of a gallery entry: picture, name, price and the price before.
 */
public class EntryGoods implements Serializable
{
    public String imageUrl;
    public String name;
    public String price;
    public String originalPrice;

    public EntryGoods(Element element)
    {
        imageUrl = element.getString("ImageUrl");
        name = element.getString("Name");
        price = element.getString("Price");
        originalPrice = element.getString("OriginalPrice");
    }
}
