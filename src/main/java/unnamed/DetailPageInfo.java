package unnamed;

import java.io.Serializable;

/**
 * The server's answer with an item's detail page.
 */
public class DetailPageInfo implements Serializable
{
    public StatusResult status;

    public DetailPageInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
