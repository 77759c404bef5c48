/*
 * Reads the status from StatusInfo and one FriendDynamicItem for each object of the Dynamics
 * array, in order. Entries that are not objects are skipped, and a missing array leaves the list
 * empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with the friends' feed.
 */
public class FriendDynamicResult implements Serializable
{
    public StatusResult status;
    public ArrayList<FriendDynamicItem> dynamics = new ArrayList<FriendDynamicItem>();

    public FriendDynamicResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element dynamic : element.getList("Dynamics"))
            dynamics.add(new FriendDynamicItem(dynamic));
    }
}
