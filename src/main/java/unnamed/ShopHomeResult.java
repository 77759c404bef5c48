package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a shop's home page.
 */
public class ShopHomeResult implements Serializable
{
    public StatusResult status;

    public ShopHomeResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
    }
}
