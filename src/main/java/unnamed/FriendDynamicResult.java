package unnamed;

import java.io.Serializable;

/**
 * The server's answer with the friends' feed.
 */
public class FriendDynamicResult implements Serializable
{
    public StatusResult status;

    public FriendDynamicResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
