/*
 * Built from one response element: its StatusInfo child becomes the status and its CartCount value
 * the cart count.
 */
package unnamed;

/**
 * The server's answer to adding to the cart: how many pieces the cart holds now.
 */
public class CartAddResponse
{
    public StatusResult result;
    public int cartCount;

    public CartAddResponse(Element element)
    {
        result = new StatusResult(element.getChild("StatusInfo"));
        cartCount = element.getInt("CartCount");
    }
}
