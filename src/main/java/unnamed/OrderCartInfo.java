/*
 * Parses the cart confirmation reply from an Element in one constructor pass. Each Shops entry
 * adds one list of CartRow and one list of CouponItem, in the same order, so groups and coupons
 * stay parallel by index: the coupons for groups.get(i) are coupons.get(i).
 */
package unnamed;

import java.util.ArrayList;

/**
 * The cart's rows by shop with the shops' coupons, the user's receiver and the sums.
 */
public final class OrderCartInfo
{
    public StatusResult status;
    public boolean hasReceiver;
    /** The receiver the order goes to, null until there is one. */
    public ReceiverInfo receiver;
    public String orderIdentity = "";
    /** What the page's extra button does, null for none. */
    public ActionItem action;
    public ArrayList<ArrayList<CartRow>> groups = new ArrayList<ArrayList<CartRow>>();
    public ArrayList<ArrayList<CouponItem>> coupons = new ArrayList<ArrayList<CouponItem>>();
    public double total;
    public double freight;

    public OrderCartInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        hasReceiver = element.getBoolean("HasReceiver");
        // Receiver and Action are optional children; when either one is absent, its field stays
        // null.
        if (element.getChild("Receiver") != null)
            receiver = new ReceiverInfo(element.getChild("Receiver"));
        orderIdentity = element.getString("OrderIdentity");
        if (element.getChild("Action") != null)
            action = new ActionItem(element.getChild("Action"));
        for (Element shop : element.getList("Shops"))
        {
            ArrayList<CartRow> rows = new ArrayList<CartRow>();
            for (Element item : shop.getList("Items"))
                rows.add(new CartRow(shop, item));
            groups.add(rows);
            ArrayList<CouponItem> options = new ArrayList<CouponItem>();
            for (Element coupon : shop.getList("Coupons"))
                options.add(new CouponItem(coupon));
            coupons.add(options);
        }
        // Total and freight are taken from the reply as given; they are not summed from the rows.
        total = element.getDouble("Total");
        freight = element.getDouble("Freight");
    }
}
