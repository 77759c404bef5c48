/*
 * Reads every ad setting from one server element in the constructor. The actions list keeps the
 * server's order, so the first action in that order is the one a tap on a type 0 ad opens.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The pop-up ad of the HTML shells: its picture, how long it shows, how often, and the actions a
 * tap on it runs.
 */
public final class AdConfig
{
    /** 0: a picture that opens the first action; 1: a picture only. */
    public int adType;
    public String imageUrl;
    /** Milliseconds the ad stays before it fades. */
    public int showDuration;
    /** Minutes that must pass before the ad shows again. */
    public long intervalMinutes;
    public boolean closeOnTouch;
    public int backgroundColor;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public AdConfig(Element element)
    {
        adType = element.getInt("AdType");
        imageUrl = element.getString("ImageUrl");
        // For example, 3000 keeps the ad on screen for three seconds.
        showDuration = element.getInt("ShowDuration");
        // Read with getLong, unlike the int fields; for example, 1440 keeps the ad away for a day.
        intervalMinutes = element.getLong("IntervalMinutes");
        closeOnTouch = element.getBoolean("CloseOnTouch");
        backgroundColor = element.getInt("BackgroundColor");
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
    }
}
