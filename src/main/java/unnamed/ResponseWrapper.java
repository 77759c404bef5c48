/*
 * Reads the status from "StatusInfo" and one CataItem per "Items" entry; items are read whether or
 * not the status is a success.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with a catalog's options.
 */
public class ResponseWrapper
{
    public StatusResult result;
    public ArrayList<CataItem> items = new ArrayList<CataItem>();

    public ResponseWrapper(Element element)
    {
        result = new StatusResult(element.getChild("StatusInfo"));
        for (Element item : element.getList("Items"))
            items.add(new CataItem(item));
    }
}
