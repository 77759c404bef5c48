/*
 * Reads one part of a detail page from an Element. A null element leaves every field at its
 * default, with action and button null.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One part of a detail page: its texts, pictures, button and the action it runs.
 */
public final class DetailPart implements Serializable
{
    public ActionItem action;
    public String title = "";
    public String subtitle = "";
    public String price = "";
    public String originalPrice = "";
    public String discount = "";
    public String sales = "";
    public String remark = "";
    public String detail = "";
    public String note = "";
    public String imageUrl = "";
    public String iconName = "";
    public String[] pictures = new String[0];
    public PromoButton button;

    public DetailPart(Element element)
    {
        if (element == null)
            return;
        // action and button are set only when their children are present, so both can be null even
        // for a real element.
        if (element.has("Action"))
            action = new ActionItem(element.getChild("Action"));
        title = element.getString("Title");
        subtitle = element.getString("Subtitle");
        price = element.getString("Price");
        originalPrice = element.getString("OriginalPrice");
        discount = element.getString("Discount");
        sales = element.getString("Sales");
        remark = element.getString("Remark");
        detail = element.getString("Detail");
        note = element.getString("Note");
        imageUrl = element.getString("ImageUrl");
        iconName = element.getString("IconName");
        List<String> list = element.getStrings("Pictures");
        // An empty Pictures list gives a one-element array, so pictures always has at least one
        // element to read.
        pictures = list.isEmpty() ? new String[] { "" } : list.toArray(new String[0]);
        if (element.has("Button"))
            button = new PromoButton(element.getChild("Button"));
    }
}
