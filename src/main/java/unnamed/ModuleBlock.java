/*
 * Parses one module block from an Element: kind, title, layout name, a ModuleConfig and one
 * PageItem per Items child in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a module page: its kind ("article", "grid", "textimage", "text", "image",
 * "gallery", "roller", "edit" or "layout"), how it looks and its entries.
 */
public class ModuleBlock implements Serializable
{
    public String kind;
    public String title;
    /** The layout resource that a "layout" block inflates. */
    public String layout;
    public ModuleConfig config;
    public ArrayList<PageItem> items = new ArrayList<PageItem>();

    public ModuleBlock(Element element)
    {
        kind = element.getString("Kind");
        title = element.getString("Title");
        layout = element.getString("Layout");
        // If getChild returns null for a missing Config, ModuleConfig substitutes an empty
        // element, so config is never null.
        config = new ModuleConfig(element.getChild("Config"));
        for (Element item : element.getList("Items"))
            items.add(new PageItem(item));
    }
}
