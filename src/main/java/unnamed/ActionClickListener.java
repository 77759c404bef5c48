/*
 * Click handler that starts an action item through ActionDispatcher, choosing the route by the
 * item's type code.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.main;

final class ActionClickListener implements View.OnClickListener {
    
    private ActionViewContext activity;
    private ActionItem action;
    
    ActionClickListener(ActionViewContext activity, ActionItem action) {
        super();
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every type except 260 goes through startActionInContext with no extra data, type 250
        // included; only 260 takes the parameterised path.
        if(action.type != 250 && action.type != 260) {
            ActionDispatcher.startActionInContext(activity.context, action, null);
        } else {
            if(action.type == 260) {
                // Type 260 does nothing when offline; online, it passes "1" or "0" depending on
                // the enabled flag of main's instance for this activity.
                if(DensityUtil.isOnline(activity.context)) {
                    if(main.getInstance(activity.activity).enabled) {
                        ActionDispatcher.startActionWithParams(activity.activity, action, "1", null, null);
                    } else {
                        ActionDispatcher.startActionWithParams(activity.activity, action, "0", null, null);
                    }
                }
            } else {
                ActionDispatcher.startActionInContext(activity.context, action, null);
            }
        }
    }
}
