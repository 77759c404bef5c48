package unnamed;

import java.io.Serializable;

/**
 * A nearby shop: where it is and how to reach it.
 */
public class ShopDetailInfo implements Serializable
{
    public int id;
    public String name = "";

    public ShopDetailInfo(Element element)
    {
        id = element.getInt("ID");
        name = element.getString("Name");
    }
}
