/*
 * Parses a nearby-shop reply: the status is always read, and the Shop child is read only on
 * success and only when it is present.
 */
package unnamed;

/**
 * The server's answer with a nearby shop; info is null when it has none.
 */
public class AroundShopDetail
{
    public StatusResult status;
    public ShopDetailInfo info;

    public AroundShopDetail(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (status.success && element.getChild("Shop") != null)
            info = new ShopDetailInfo(element.getChild("Shop"));
    }
}
