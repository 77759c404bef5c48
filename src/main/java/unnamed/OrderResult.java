/*
 * Parses a page of orders from an Element: first the status and page count, then one OrderGroup
 * per Orders child, in the element's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders, one group per shop order.
 */
public class OrderResult
{
    public StatusResult status;
    public ArrayList orders = new ArrayList();
    public int pageCount;

    public OrderResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        pageCount = element.getInt("PageCount");
        for (Element order : element.getList("Orders"))
            orders.add(new OrderGroup(order));
    }
}
