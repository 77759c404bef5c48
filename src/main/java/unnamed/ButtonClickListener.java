/*
 * Click handler for the buttons built by BuildButtonsRunnable. It passes the button's context, its
 * action item and the shared source item list to ActionView.startButtonAction for the runnable's
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener implements View.OnClickListener {
    
    private BuildButtonsRunnable r;
    private ActionItem action;
    private ArrayList<SourceItem> sourceItems;
    
    ButtonClickListener(BuildButtonsRunnable r, ActionItem action, ArrayList<SourceItem> sourceItems) {
        super();
        this.r = r;
        this.action = action;
        this.sourceItems = sourceItems;
    }
    
    @Override
    public final void onClick(View view) {
        ActionView.startButtonAction(this.r.view,view.getContext(), action, sourceItems);
    }
}
