/*
 * Reads the HTML shell settings from a response element: the start page and both toolbar flags
 * always, and the ad block only when an Ad child is present.
 */
package unnamed;

/**
 * The settings of the HTML shells: the page they start with, their toolbar, and their ad (null
 * when there is none).
 */
public final class HtmlModeConfig
{
    public String startUrl;
    public boolean showToolbar;
    /** The toolbar can fold into a floating button. */
    public boolean toolbarFloating;
    public AdConfig ad;

    public HtmlModeConfig(Element element)
    {
        startUrl = element.getString("StartUrl");
        showToolbar = element.getBoolean("ShowToolbar");
        toolbarFloating = element.getBoolean("ToolbarFloating");
        if (element.has("Ad"))
            ad = new AdConfig(element.getChild("Ad"));
    }
}
