/*
 * A form row parsed from the server: its key, kind, title and value, its source and catalog ids,
 * its parent row's key, its choice options and its link actions. The kind decides which fields
 * matter, but all of them are read for every row.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an action form: a label, a text field, a choice (whose options may depend on the
 * choice of its parent row), a checkbox group, a comment of at most 140 characters, a photo, or a
 * link that runs its own actions.
 */
public class SourceItem implements Serializable
{
    /** The name the row's value is sent under. */
    public String key;
    /** "label", "text", "choice", "check", "comment", "photo", "image", "attachment" or "link". */
    public String kind;
    public String title;
    public String value;
    public String sourceId;
    /** The catalog that the choice's options come from, when its parent row changes. */
    public String catalogId;
    /** The key of the row whose choice fills this one. */
    public String parent;
    public ArrayList<CataItem> items = new ArrayList<CataItem>();
    /** The actions of a link row. */
    public ActionGroup group;

    public SourceItem(Element element)
    {
        key = element.getString("Key");
        kind = element.getString("Kind");
        title = element.getString("Title");
        value = element.getString("Value");
        sourceId = element.getString("SourceID");
        catalogId = element.getString("CatalogID");
        parent = element.getString("Parent");
        // Each option becomes a CataItem, appended in the order the list gives them.
        for (Element item : element.getList("Options"))
            items.add(new CataItem(item));
        // The ActionGroup is built from the row element itself, not from a child element.
        group = new ActionGroup(element);
    }
}
