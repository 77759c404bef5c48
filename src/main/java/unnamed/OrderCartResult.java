/*
 * Reads the reply to submitting the cart from an Element. The TIDs and PayTypeList strings are
 * copied into lists that belong to this object and start empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to submitting the cart: the new orders' ids and whether they are to be paid.
 */
public final class OrderCartResult
{
    public StatusResult status;
    public boolean needPay;
    public ArrayList<String> tids = new ArrayList<String>();
    public ArrayList<String> payTypes = new ArrayList<String>();

    public OrderCartResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        needPay = element.getBoolean("NeedPay");
        tids.addAll(element.getStrings("TIDs"));
        payTypes.addAll(element.getStrings("PayTypeList"));
    }
}
