/*
 * Item-click handler shared by adapter views. It casts the tapped item to PageItem and starts its
 * link from the held activity, so the adapter must supply PageItem objects.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an entry of a module block's list, grid or gallery: runs the entry's action.
 */
public final class PageItemClickListener implements AdapterView.OnItemClickListener
{
    private final Activity activity;

    public PageItemClickListener(Activity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ActionDispatcher.startAction(activity, ((PageItem) parent.getItemAtPosition(position)).link, null);
    }
}
