/*
 * The parsed shop home page: the status, the shop's header fields and its list of items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with a shop's home page: the shop and its items.
 */
public class ShopHomeResult implements Serializable
{
    public StatusResult status;
    public int shopId;
    public String name = "";
    public String logoUrl = "";
    public String intro = "";
    public ArrayList<ShopItem> items = new ArrayList<ShopItem>();

    public ShopHomeResult(Element element)
    {
        // A missing StatusInfo still yields a StatusResult, with success false and an empty
        // message.
        status = new StatusResult(element.getChild("StatusInfo"));
        Element shop = element.getChild("Shop");
        // Without a Shop child, shopId stays 0 and the texts stay empty.
        if (shop != null)
        {
            shopId = shop.getInt("ID");
            name = shop.getString("Name");
            logoUrl = shop.getString("Logo");
            intro = shop.getString("Intro");
        }
        for (Element item : element.getList("Items"))
            items.add(new ShopItem(item));
    }
}
