/*
 * Item click handler for an adapter view whose items must be ListEntry objects. It casts the
 * tapped item and starts that item's action from the stored activity, with no extra.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a gallery's entry: runs the entry's action.
 */
public final class EntryItemClickListener implements AdapterView.OnItemClickListener
{
    private final Activity activity;

    public EntryItemClickListener(Activity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ActionDispatcher.startAction(activity, ((ListEntry) parent.getItemAtPosition(position)).action, null);
    }
}
