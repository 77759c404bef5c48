package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView view;
	private CharSequence sequences[];
	private StatusResult actionResult;

	public ActionDialogClickListener(ActionView view1,
			StatusResult actionresult, CharSequence[] acharsequence) {
		view = view1;
		actionResult = actionresult;
		sequences = acharsequence;
	}

	/**
	 * Rows below actions.size() run that action. The row at actions.size() retries unless retry is
	 * disabled. Otherwise only the last entry of sequences finishes the activity.
	 */
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i < actionResult.actions.size()) {
			ActionDispatcher.startActionInContext(ActionView.getActivity(view),
					actionResult.actions.get(i), null);
		} else if (i != actionResult.actions.size()
				|| actionResult.retryDisabled) {
			if (i == sequences.length - 1) {
				ActionView.getActivity(view).finish();
			}
		} else {
			ActionView.getProgressDialog(view).show();
			(new Thread(ActionView.getRetryTask(view))).start();
		}
	}
}
