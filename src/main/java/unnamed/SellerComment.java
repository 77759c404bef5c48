/*
 * Starts with an empty note for the given shop id; content is filled in later.
 */
package unnamed;

/**
 * The buyer's note to one shop of the cart.
 */
public final class SellerComment
{
    public long shopId;
    public String content = "";

    public SellerComment(long shopId)
    {
        this.shopId = shopId;
    }
}
