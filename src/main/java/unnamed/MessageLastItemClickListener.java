/*
 * Builds a fresh ActionItem of type 240, titled with the row's name and carrying the row's uid,
 * and starts it through ActionDispatcher from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the conversation with the row's user (action 240), for a result, so that the list
 * reloads on return.
 */
public final class MessageLastItemClickListener implements View.OnClickListener
{
    private final MessageLastAdapter adapter;
    private final MessageLastItem item;

    public MessageLastItemClickListener(MessageLastAdapter adapter, MessageLastItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionItem action = new ActionItem();
        action.type = 240;
        action.title = item.name;
        // For example, uid "42" gives "&toUID=42"; the uid is inserted as it is, without encoding.
        action.actionParam = "&toUID=" + item.uid;
        ActionDispatcher.startAction(adapter.activity, action, null);
    }
}
