/*
 * Reads the status from StatusInfo and one FreightItem for each object in Items. A missing Items
 * array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The freight of each shop of the cart to a receiver.
 */
public final class FreightResult
{
    public StatusResult status;
    public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

    public FreightResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element item : element.getList("Items"))
            items.add(new FreightItem(item));
    }
}
