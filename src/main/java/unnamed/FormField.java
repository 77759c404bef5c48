/*
 * Pairs an input view with its SourceItem. items starts as a copy of the item's own list, so
 * changing the shown options leaves the item's list as it was.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form row's input view with its row, and the options a choice shows now.
 */
public class FormField
{
    public View view;
    public SourceItem item;
    public ArrayList items;

    public FormField(View view, SourceItem item)
    {
        this.view = view;
        this.item = item;
        items = new ArrayList(item.items);
    }
}
