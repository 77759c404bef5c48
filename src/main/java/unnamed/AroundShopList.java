/*
 * Parses one page of nearby shops: the status, title and paging first, then every Shops and
 * Categories child in server order, each wrapped in its own parsed type.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of nearby shops, with the categories to filter them by.
 */
public class AroundShopList
{
    public StatusResult status;
    public PageInfo pageInfo;
    public ArrayList<ShopDetailInfo> shops = new ArrayList<ShopDetailInfo>();
    public ArrayList<ShopCategory> categories = new ArrayList<ShopCategory>();
    /** The screen's title for this list. */
    public String extra = "";

    public AroundShopList(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        // Replaces the empty default with the Title child's value.
        extra = element.getString("Title");
        pageInfo = new PageInfo(element.getChild("PageInfo"));
        // Shops are appended in the order the server lists them, so the list keeps the server's
        // order for display.
        for (Element shop : element.getList("Shops"))
            shops.add(new ShopDetailInfo(shop));
        for (Element category : element.getList("Categories"))
            categories.add(new ShopCategory(category));
    }
}
