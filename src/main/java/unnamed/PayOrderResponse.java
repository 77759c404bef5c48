/*
 * Reads the pay order reply from an Element: the status plus four strings copied as they are, with
 * no parsing of the data or the trade text.
 */
package unnamed;

/**
 * The pay order that the server makes for a payment: what is handed to the pay plug-in.
 */
public class PayOrderResponse
{
    public StatusResult status;
    /** The order text for the plug-in; for umspay "merchant|amount|trade number". */
    public String data;
    /**
     * Both ids are kept as raw strings, not numbers.
     */
    public String orderId;
    public String orderNo;
    /** The trade as the server describes it, compared with the plug-in's answer. */
    public String tradeInfo;

    public PayOrderResponse(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        data = element.getString("Data");
        orderId = element.getString("OrderID");
        orderNo = element.getString("OrderNo");
        tradeInfo = element.getString("TradeInfo");
    }
}
