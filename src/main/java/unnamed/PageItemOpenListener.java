/*
 * Click handler bound to one PageItem when it is built. A tap starts that item's link from the
 * held activity; PageItem never leaves link null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a single entry of a module block (a text frame or a picture): runs its action.
 */
public final class PageItemOpenListener implements View.OnClickListener
{
    private final Activity activity;
    private final PageItem item;

    public PageItemOpenListener(Activity activity, PageItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionDispatcher.startAction(activity, item.link, null);
    }
}
