/*
 * Each click builds a new ActionItem of type 200009 whose parameter carries the item's uid, then
 * dispatches it with the adapter's activity; nothing is kept between clicks.
 */
package unnamed;

import android.view.View;

/**
 * Opens the home page of a message's sender (action 200009).
 */
final class AvatarClickListener implements View.OnClickListener
{
    private final MessageHistoryAdapter adapter;
    private final MessageHistoryItem item;

    AvatarClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view)
    {
        ActionItem action = new ActionItem();
        action.type = 200009;
        // Example: uid 42 gives "&hpUid=42".
        action.actionParam = "&hpUid=" + item.uid;
        ActionDispatcher.startAction(adapter.activity, action, null);
    }
}
