/*
 * Parses an address list answer: the status from "StatusInfo" and one ReceiverInfo per "Receivers"
 * entry, kept in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's delivery addresses, the default one first.
 */
public final class ReceiverAddress implements Serializable
{
    public StatusResult status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverAddress(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        // Entries are read whether or not the status is a success.
        for (Element receiver : element.getList("Receivers"))
            receivers.add(new ReceiverInfo(receiver));
    }
}
