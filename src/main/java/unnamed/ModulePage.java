/*
 * Parses a module page answer: status, title, html, background colour and image, then the Menu
 * children as ActionItems and the Blocks children as ModuleBlocks, each in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with a module page: either its html, or the blocks that the native layout
 * shows, with the page's menu actions.
 */
public class ModulePage implements Serializable
{
    public StatusResult status;
    public String title;
    /** Html content, shown in the web view instead of the blocks when not empty. */
    public String html;
    /** 0 for none. */
    public int backgroundColor;
    public String backgroundImage;
    /** The slide menu's entries. */
    public ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
    public ArrayList<ModuleBlock> blocks = new ArrayList<ModuleBlock>();

    public ModulePage(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        title = element.getString("Title");
        html = element.getString("Html");
        // Uses ModuleConfig.color with 0 as the default, so an empty value leaves the documented
        // "none" value of 0.
        backgroundColor = ModuleConfig.color(element, "BackgroundColor", 0);
        backgroundImage = element.getString("BackgroundImage");
        for (Element action : element.getList("Menu"))
            menu.add(new ActionItem(action));
        for (Element block : element.getList("Blocks"))
            blocks.add(new ModuleBlock(block));
    }
}
