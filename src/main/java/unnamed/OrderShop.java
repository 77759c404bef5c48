/*
 * Reads the two user ids as longs from SellerUID and ShopUID in its constructor.
 */
package unnamed;

/**
 * The shop of a single-item order: its seller's and its own user id.
 */
public final class OrderShop
{
    public long sellerUid;
    public long shopUid;

    public OrderShop(Element element)
    {
        sellerUid = element.getLong("SellerUID");
        shopUid = element.getLong("ShopUID");
    }
}
