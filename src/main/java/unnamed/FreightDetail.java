/*
 * Reads State (0 when missing) and Message ("" when missing). The fee is built from the Fee
 * string, which is "" when that field is absent.
 */
package unnamed;

/**
 * A shop's freight: state 1 with the fee, 0 when the shop doesn't deliver there.
 */
public final class FreightDetail
{
    public int state;
    public String message = "";
    public Money fee;

    public FreightDetail(Element element)
    {
        state = element.getInt("State");
        message = element.getString("Message");
        fee = new Money(element.getString("Fee"));
    }
}
