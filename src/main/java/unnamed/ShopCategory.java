/*
 * One filter category, read from an element's ID and Name; the element must be non-null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A category that nearby shops are filtered by.
 */
public class ShopCategory implements Serializable
{
    public int id;
    public String name = "";

    public ShopCategory(Element element)
    {
        id = element.getInt("ID");
        name = element.getString("Name");
    }
}
