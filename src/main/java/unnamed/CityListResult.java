/*
 * Reads the status and the Cities list into CityItem trees; hasCities is set after the loop, so it
 * is true exactly when at least one city was read.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The provinces with their cities and districts.
 */
public final class CityListResult implements Serializable
{
    public StatusResult status;
    public boolean hasCities;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        for (Element city : element.getList("Cities"))
            cities.add(new CityItem(city));
        hasCities = !cities.isEmpty();
    }
}
