/*
 * When run, shows a status result's message on the evaluation view, which it reaches through the
 * submit task's owner; no other field of the status is read.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class ShowOrderErrorRunnable implements Runnable {
	private EvaluationSubmitTask owner;
	private StatusResult statusResult;

	ShowOrderErrorRunnable(EvaluationSubmitTask task, StatusResult status) {
		owner = task;
		statusResult = status;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(owner.owner.evalView,
				WeShopEvaluationView.getActivity(owner.owner.evalView),
				statusResult.message);
	}
}
