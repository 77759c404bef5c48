/*
 * Plain record of one shop, filled field by field from the server element's keys. Every field is
 * read without a check, so the element must not be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A nearby shop: where it is and how to reach it.
 */
public class ShopDetailInfo implements Serializable
{
    public int id;
    public String name = "";
    public String logoUrl = "";
    public String address = "";
    public String businessHours = "";
    public String phone = "";
    public String intro = "";
    public String distance = "";
    public String detailUrl = "";
    /** 1 for a shop with a discount. */
    public int discountType;
    /**
     * Latitude and longitude are read from Lat and Lng as doubles, while distance stays the
     * server's own text.
     */
    public double latitude;
    public double longitude;

    public ShopDetailInfo(Element element)
    {
        id = element.getInt("ID");
        name = element.getString("Name");
        logoUrl = element.getString("Logo");
        address = element.getString("Address");
        businessHours = element.getString("Hours");
        phone = element.getString("Phone");
        intro = element.getString("Intro");
        distance = element.getString("Distance");
        detailUrl = element.getString("DetailUrl");
        discountType = element.getInt("DiscountType");
        latitude = element.getDouble("Lat");
        longitude = element.getDouble("Lng");
    }
}
