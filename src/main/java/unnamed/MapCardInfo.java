/*
 * Copies a ShopDetailInfo's name, intro, address, phone and logo URL into a serializable card. The
 * empty-string defaults are overwritten by whatever the shop holds, null included.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a shop's card on the map shows.
 */
public class MapCardInfo implements Serializable
{
    public String title = "";
    public String summary = "";
    public String address = "";
    public String tel = "";
    public String imageUrl = "";

    public MapCardInfo(ShopDetailInfo shop)
    {
        title = shop.name;
        summary = shop.intro;
        address = shop.address;
        tel = shop.phone;
        imageUrl = shop.logoUrl;
    }
}
