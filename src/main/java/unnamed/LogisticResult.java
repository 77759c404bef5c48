/*
 * Parses an order's logistics answer: status, carrier and tracking number, one ActionItem per Tabs
 * child, and each Entries child flattened to one display string.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The logistics of an order: a tab per package, and the selected package's carrier and steps.
 */
public class LogisticResult
{
    public StatusResult status;
    public ArrayList tabs = new ArrayList();
    public String company;
    public String number;
    /** The steps, newest first: "time  text". */
    public ArrayList<String> entries = new ArrayList<String>();

    public LogisticResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        company = element.getString("Company");
        number = element.getString("Number");
        for (Element tab : element.getList("Tabs"))
            tabs.add(new ActionItem(tab));
        for (Element entry : element.getList("Entries"))
            entries.add(entry.getString("Time") + "  " + entry.getString("Text"));
    }
}
