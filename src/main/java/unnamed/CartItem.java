package unnamed;

/**
 * One choice of a shop's coupon in the cart: type 0 is "none", any other type a coupon with its id
 * and the sum it takes off.
 */
public final class CartItem
{
    public int type;
    public int id;
    public String title = "";
    public Money price;
    public boolean checked;

    public CartItem(Element element)
    {
        type = element.getInt("Type");
        id = element.getInt("ID");
        title = element.getString("Title");
        price = new Money(element.getString("Amount"));
    }
}
