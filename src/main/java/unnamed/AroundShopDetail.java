package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a nearby shop's details.
 */
public class AroundShopDetail implements Serializable
{
    public StatusResult status;
    public ShopDetailInfo info;

    public AroundShopDetail(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (element.getChild("ShopInfo") != null)
            info = new ShopDetailInfo(element.getChild("ShopInfo"));
    }
}
