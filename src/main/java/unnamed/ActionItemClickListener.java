/*
 * Runs the first action of an action group on click, passing it the view's activity and the params
 * of the view's page info. The group is expected to hold at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup group;

	public ActionItemClickListener(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}

	public final void onClick(View clicked) {
		ActionView.runAction(view, ActionView.getActivity(view),
				group.actions.get(0),
				ActionView.getPageInfo(view).params);
	}
}
