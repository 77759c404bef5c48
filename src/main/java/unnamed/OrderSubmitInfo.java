/*
 * Parses a single-item order confirmation from an Element in one constructor pass. Receiver,
 * Action and Sku are optional children and stay null when absent. The shop and coupon lists start
 * empty and get one entry per child.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The confirmation of a single-item order: the SKU, the shop, the coupons, the receiver and the
 * sums.
 */
public final class OrderSubmitInfo
{
    public StatusResult status;
    public boolean hasReceiver;
    /** The receiver the order goes to, null until there is one. */
    public ReceiverInfo receiver;
    public String orderIdentity = "";
    /**
     * Null when the reply has no Action child; OrderSubmitActionClickListener starts this action
     * on a tap.
     */
    public ActionItem action;
    public SkuInfo sku;
    public ArrayList<OrderShop> shops = new ArrayList<OrderShop>();
    public ArrayList<CouponInfo> coupons = new ArrayList<CouponInfo>();
    public double discount;
    public double freight;

    public OrderSubmitInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        hasReceiver = element.getBoolean("HasReceiver");
        if (element.getChild("Receiver") != null)
            receiver = new ReceiverInfo(element.getChild("Receiver"));
        orderIdentity = element.getString("OrderIdentity");
        if (element.getChild("Action") != null)
            action = new ActionItem(element.getChild("Action"));
        if (element.getChild("Sku") != null)
            sku = new SkuInfo(element.getChild("Sku"));
        for (Element shop : element.getList("Shops"))
            shops.add(new OrderShop(shop));
        for (Element coupon : element.getList("Coupons"))
            coupons.add(new CouponInfo(coupon));
        // Discount and freight are taken as the reply gives them; nothing here works them out from
        // the SKU or the coupons.
        discount = element.getDouble("Discount");
        freight = element.getDouble("Freight");
    }
}
