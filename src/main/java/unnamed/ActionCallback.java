/*
 * Refresh callback that opens the follow-up action in the result's nextUrl on the view's activity
 * once a refresh fires, and does nothing when nextUrl is null.
 */
package unnamed;

import cn.zhui.client3613581.view.ActionView;

public final class ActionCallback implements RefreshCallback {
    
    private ActionView view;
    private ActionGroup result;
    
    public ActionCallback(ActionView view, ActionGroup result) {
        this.view = view;
        this.result = result;
    }

    @Override
	public final void onRefresh() {
        if(result.nextUrl != null) {
			ActionView.getActivity(view).showAction(result.nextUrl, null);
		}
	}
	
}
