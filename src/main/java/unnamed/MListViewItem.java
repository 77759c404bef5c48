/*
 * Parses a goods row from an Element into a copied picture list, a title, an optional Price and an
 * ActionItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a goods list: its pictures, its title, its price and its action.
 */
public class MListViewItem
{
    public List<String> images;
    public String title;
    /** null when the row shows no price. */
    public Price price;
    public ActionItem action;

    public MListViewItem(Element element)
    {
        images = new ArrayList<String>(element.getStrings("Images"));
        // An empty picture list gets one empty string, so images.get(0) always works and the row
        // has one blank picture.
        if (images.isEmpty())
            images.add("");
        title = element.getString("Title");
        // Only when the Price key exists is a Price made; otherwise price stays null.
        if (element.has("Price"))
            price = new Price(element.getDouble("Price"));
        // A missing Action child becomes an action parsed from an empty element, so action is
        // never null.
        action = new ActionItem(element.has("Action") ? element.getChild("Action") : Element.parse("{}"));
    }
}
