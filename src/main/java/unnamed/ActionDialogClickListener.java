/*
 * Routes a choice from a dialog built from a status result. The first items map onto the result's
 * actions, the slot after them retries, and the last item closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView view;
	private CharSequence sequences[];
	private StatusResult actionResult;

	public ActionDialogClickListener(ActionView view,
			StatusResult actionResult, CharSequence[] sequences) {
		this.view = view;
		this.actionResult = actionResult;
		this.sequences = sequences;
	}

	/**
	 * With three actions and four entries, which 0 to 2 runs an action and 3 retries. When
	 * retryDisabled is set, entry 3 is also the last one, so it finishes the activity instead.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which < actionResult.actions.size()) {
			ActionDispatcher.startActionInContext(ActionView.getActivity(view),
					actionResult.actions.get(which), null);
		} else if (which != actionResult.actions.size()
				|| actionResult.retryDisabled) {
			if (which == sequences.length - 1) {
				ActionView.getActivity(view).finish();
			}
		} else {
			// Shows the progress dialog, then runs the view's retry task on a new thread.
			ActionView.getProgressDialog(view).show();
			(new Thread(ActionView.getRetryTask(view))).start();
		}
	}
}
