/*
 * Flattens a shop element and one of its item elements into a Serializable row, so the shop's id,
 * name and freight texts repeat on every goods row of that shop. The empty-string defaults are
 * overwritten by whatever the elements return.
 */
package unnamed;

import java.io.Serializable;

/**
 * One goods row of the cart, with its shop's freight texts.
 */
public final class CartRow implements Serializable
{
    public long shopId;
    public String shopName = "";
    public String cartId = "";
    public String title = "";
    public String skuName = "";
    public Money price;
    public int count;
    public String picture = "";
    public String freightLabel = "";
    public String freightText = "";

    public CartRow(Element shop, Element item)
    {
        shopId = shop.getLong("ShopID");
        shopName = shop.getString("ShopName");
        freightLabel = shop.getString("FreightMessage");
        freightText = shop.getString("Freight");
        cartId = item.getString("CartID");
        title = item.getString("Title");
        skuName = item.getString("SkuName");
        // The price stays as text inside Money; CartRowAdapter parses its value as a double for
        // the row sum.
        price = new Money(item.getString("Price"));
        count = item.getInt("Num");
        picture = item.getString("Picture");
    }
}
