/*
 * Reads ShopID and builds the detail from the same element, so State, Message and Fee sit beside
 * ShopID in the response.
 */
package unnamed;

/**
 * The freight of one shop of the cart.
 */
public final class FreightItem
{
    public long shopId;
    public FreightDetail detail;

    public FreightItem(Element element)
    {
        shopId = element.getLong("ShopID");
        detail = new FreightDetail(element);
    }
}
