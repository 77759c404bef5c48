/*
 * Parses one order of the order list from an Element. The plain fields are read first; then each
 * Items child becomes an OrderItem and each Actions child an ActionItem, both kept in untyped
 * ArrayLists.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One order in the list: its shop, state, total, goods and the actions it offers.
 */
public class OrderGroup
{
    /** A sum of money, shown with two decimals. */
    public static final class Amount
    {
        public final double value;

        Amount(double value)
        {
            this.value = value;
        }

        public String format()
        {
            // Locale.US fixes the decimal point, so 12.5 prints as "12.50" whatever the device
            // locale is.
            return String.format(java.util.Locale.US, "%.2f", value);
        }
    }

    public long id;
    public String shopName;
    public String statusText;
    public Amount amount;
    public long targetUid;
    public ArrayList items = new ArrayList();
    public ArrayList actions = new ArrayList();
    /** Opens the order's detail. */
    public ActionItem action;

    public OrderGroup(Element element)
    {
        id = element.getLong("ID");
        shopName = element.getString("ShopName");
        statusText = element.getString("StatusText");
        amount = new Amount(element.getDouble("Total"));
        targetUid = element.getLong("TargetUid");
        for (Element item : element.getList("Items"))
            items.add(new OrderItem(item));
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
        // A missing Action child leaves action null.
        action = element.getChild("Action") == null ? null : new ActionItem(element.getChild("Action"));
    }
}
