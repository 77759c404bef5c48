/*
 * Dialog click handler that maps the chosen index onto the status result's action list, or onto a
 * retry that reruns the gallery's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3613581.view.CListGalleryView;

/**
 * Handles a choice in the status error dialog. Indexes below the action count start that action,
 * and the next index retries the load.
 */
public final class GalleryStatusChoiceListener
  implements DialogInterface.OnClickListener
{
    private Context context;
    private CListGalleryView gallery;
    /**
     * The status whose actions list decides which indexes start actions; the size of that list is
     * the retry index.
     */
    private StatusResult item;
    private CharSequence[] items;
    
    public GalleryStatusChoiceListener(CListGalleryView gallery, StatusResult item, Context context, CharSequence[] items)
    {
        this.gallery = gallery;
        this.item = item;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Example: with 2 actions, 0 and 1 start actions, and 2 retries unless noRetry is set.
        // Higher indexes do nothing.
        if (which < this.item.actions.size())
        {
        	// The action is started with the stored context and a null third argument.
        	ActionDispatcher.startActionInContext(this.context, this.item.actions.get(which), null);
        	return;
        }
        else
        {
            // the entry after the actions retries the load
            if (which == this.item.actions.size())
                if (this.item.retryDisabled)
                {
                    // A retry tap with retryDisabled set ends here; otherwise the gallery's load
                    // task runs on a newly started thread, off the UI thread.
                    return;
                }
                else
                    new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
        }
    }
}
