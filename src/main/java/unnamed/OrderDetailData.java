/*
 * Builds an order's detail from an Element. Each Items child becomes an OrderItem; when an Order
 * child exists, it is added as one more OrderItem and also copied into orderInfo and totalInfo.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An order's detail: its goods lines, then one line for the summary.
 */
public class OrderDetailData
{
    public static final class OrderInfo
    {
        public String date;
        public String serialNumber;
        public String paymentType;
    }

    public static final class TotalInfo
    {
        public String productCount;
        public String totalPrice;
    }

    public StatusResult status;
    public ArrayList items = new ArrayList();
    public final OrderInfo orderInfo = new OrderInfo();
    public final TotalInfo totalInfo = new TotalInfo();

    public OrderDetailData(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element item : element.getList("Items"))
            items.add(new OrderItem(item));
        Element order = element.getChild("Order");
        // Without an Order child the constructor stops here, so items holds only goods lines and
        // the strings in orderInfo and totalInfo stay null.
        if (order == null)
            return;
        items.add(new OrderItem(order));
        orderInfo.date = order.getString("Date");
        orderInfo.serialNumber = order.getString("SerialNumber");
        orderInfo.paymentType = order.getString("PaymentType");
        totalInfo.productCount = order.getString("ProductCount");
        totalInfo.totalPrice = order.getString("TotalText");
    }
}
