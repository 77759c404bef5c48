package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup group;

	public ActionItemClickListener(ActionView view1, ActionGroup actiongroup) {
		view = view1;
		group = actiongroup;
	}

	/**
	 * Runs only the group's first action, with the current page params. The group must hold at
	 * least one action.
	 */
	public final void onClick(View view1) {
		ActionView.runAction(view, ActionView.getActivity(view),
				group.actions.get(0),
				ActionView.getPageInfo(view).params);
	}
}
