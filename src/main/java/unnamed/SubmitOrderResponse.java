/*
 * Parses an order answer: its status, the NeedPay flag, the trade id from TID, and the pay types.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to ordering one item: the new order's id and whether it is to be paid.
 */
public final class SubmitOrderResponse
{
    public StatusResult status;
    public boolean needPay;
    public String tradeId = "";
    public ArrayList<String> payTypes = new ArrayList<String>();

    public SubmitOrderResponse(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        needPay = element.getBoolean("NeedPay");
        tradeId = element.getString("TID");
        // The PayTypeList strings are appended to the list, which starts empty.
        payTypes.addAll(element.getStrings("PayTypeList"));
    }
}
