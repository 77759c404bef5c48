/*
 * Fills every field from the element's Type, ID, Title, Amount and Threshold entries. Amount and
 * Threshold are read as strings and each is wrapped in a new Money.
 */
package unnamed;

/**
 * A coupon offered for a single-item order: type 1 takes its amount off above the threshold, type
 * 3 is a red packet, type 0 lets the buyer type a code.
 */
public final class CouponInfo
{
    public int type;
    public int id;
    public String title = "";
    public Money amount;
    public Money threshold;

    public CouponInfo(Element element)
    {
        type = element.getInt("Type");
        id = element.getInt("ID");
        title = element.getString("Title");
        amount = new Money(element.getString("Amount"));
        threshold = new Money(element.getString("Threshold"));
    }
}
