/*
 * Parses one order line from an Element into public fields. It wraps ShopName in a Store and turns
 * each Actions child into an ActionItem.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One line of an order: the goods, how many, the price and the actions on it. In an order's detail
 * a line without product stands for the order's summary.
 */
public class OrderItem
{
    public static final class Store
    {
        private final String name;

        Store(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    public long itemId;
    public long orderId;
    public String product;
    public String imageUrl;
    public String name;
    public String preSaleTitle;
    public String count;
    public String price;
    public Store store;
    public ArrayList actions = new ArrayList();
    /** Opens the goods' page. */
    public ActionItem action;

    public OrderItem(Element element)
    {
        itemId = element.getLong("ItemID");
        orderId = element.getLong("OrderID");
        // Only Product is tested with has first, so when it is absent the field is null rather
        // than whatever getString gives for a missing key.
        product = element.has("Product") ? element.getString("Product") : null;
        imageUrl = element.getString("ImageUrl");
        name = element.getString("Name");
        preSaleTitle = element.getString("PreSaleTitle");
        count = element.getString("Count");
        price = element.getString("Price");
        // A new Store is built for each line from ShopName, so lines never share a Store object.
        store = new Store(element.getString("ShopName"));
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
        // OrderItemClickListener checks this for null before starting it.
        action = element.getChild("Action") == null ? null : new ActionItem(element.getChild("Action"));
    }
}
