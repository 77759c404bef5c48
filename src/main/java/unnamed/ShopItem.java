/*
 * One listed item: its name, price text, picture URL and the action that opens its detail.
 */
package unnamed;

import java.io.Serializable;

/**
 * An item as a shop lists it, with the action that opens its detail.
 */
public class ShopItem implements Serializable
{
    public String name = "";
    public String price = "";
    public String pictureUrl = "";
    public ActionItem action;

    public ShopItem(Element element)
    {
        name = element.getString("Name");
        price = element.getString("Price");
        pictureUrl = element.getString("Picture");
        // An ActionItem is built even when the element has no Action child.
        action = new ActionItem(element.getChild("Action"));
    }
}
