/*
 * Reads the StatusInfo child as a status and the Paid flag as a boolean.
 */
package unnamed;

/**
 * The server's answer whether the order(s) are paid.
 */
public class PayCheckResult
{
    public StatusResult status;
    public boolean paid;

    public PayCheckResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        paid = element.getBoolean("Paid");
    }
}
