/*
 * Opens a conversation with one user when clicked. It runs ConversationScreenTask with an action
 * item of type 240 whose parameter carries the user id, for example "&toUID=42" for uid 42.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
    private long uid;
    private WeShopFinishView view;

    public ToUserClickListener(WeShopFinishView view, long uid) {
        this.view = view;
        this.uid = uid;
    }

    public final void onClick(View clicked) {
        ActionItem action = new ActionItem();
        action.type = 240;
        action.actionParam = "&toUID=" + this.uid;
        (new ConversationScreenTask(WeShopFinishView.getActivity(this.view), action, 0, null, null, null)).execute();
    }
}
