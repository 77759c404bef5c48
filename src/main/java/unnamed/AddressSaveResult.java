/*
 * Reads the server's reply to adding an address: the status from its StatusInfo child and the new
 * id from ReceiverID.
 */
package unnamed;

/**
 * The answer to adding an address: the new address's id.
 */
public final class AddressSaveResult
{
    public StatusResult status;
    public int receiverId;

    public AddressSaveResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        receiverId = element.getInt("ReceiverID");
    }
}
