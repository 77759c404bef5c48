/*
 * Describes one action from the server. An ActionItem is either created empty, with numbers at
 * zero and string fields set non-null, or read from a server element, which sets every field from
 * its key. copy returns a field-by-field clone.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action that the server offers: what a tap on an entry, button or link does. Its type says
 * which screen or task it opens (see ActionDispatcher).
 */
public class ActionItem implements Serializable, Cloneable
{
    public int type;
    public String title = "";
    public int zid;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    /** The module page that the action opens. */
    public int moduleId;
    /** Child actions: more than 0 opens them as a module page, whatever the type. */
    public int childCount;
    public int viewType;
    /** The opened screen stays on the back stack. */
    public boolean keepHistory;
    public boolean autoClose;
    public String shareTitle = "";
    public String shareDesc = "";
    public String iconUrl = "";
    public int iconType;
    public int menuType;
    public int displayMode;
    /** Request timeout in seconds; below 0 the answer may come from the cache. */
    public int timeout;
    /** The server that the action's requests go to, empty for the app's own. */
    public String host = "";
    public String path = "";
    public String sid = "";
    public String uiControl = "";
    public boolean selected;
    public boolean forced;
    public boolean commentOnly;

    /**
     * Used when code builds an action itself; the address list, for example, sets only type and
     * leaves every other field at its default.
     */
    public ActionItem()
    {
    }

    /**
     * Every key is read unconditionally, so what a missing key yields depends on Element's
     * getters.
     */
    public ActionItem(Element element)
    {
        type = element.getInt("Type");
        title = element.getString("Title");
        zid = element.getInt("ZID");
        actionId = element.getInt("ActionID");
        sourceId = element.getString("SourceID");
        actionParam = element.getString("ActionParam");
        moduleId = element.getInt("ModuleID");
        childCount = element.getInt("ChildCount");
        viewType = element.getInt("ViewType");
        keepHistory = element.getBoolean("KeepHistory");
        autoClose = element.getBoolean("AutoClose");
        shareTitle = element.getString("ShareTitle");
        shareDesc = element.getString("ShareDesc");
        iconUrl = element.getString("IconUrl");
        iconType = element.getInt("IconType");
        menuType = element.getInt("MenuType");
        displayMode = element.getInt("DisplayMode");
        timeout = element.getInt("Timeout");
        host = element.getString("Host");
        path = element.getString("Path");
        sid = element.getString("SID");
        uiControl = element.getString("UIControl");
        selected = element.getBoolean("Selected");
        forced = element.getBoolean("Forced");
        commentOnly = element.getBoolean("CommentOnly");
    }

    /**
     * The clone is shallow: primitives are copied and strings are shared, which is harmless
     * because strings cannot change, so assigning a field on the copy leaves the original as it
     * was.
     */
    public ActionItem copy()
    {
        try
        {
            return (ActionItem) clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
