/*
 * Holds an exception from an evaluation submit task and, when run, passes the exception's message
 * to the evaluation view's message display, reached through the task's owner.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
	private EvaluationSubmitTask owner;
	private Exception error;

	ShowExceptionRunnable(EvaluationSubmitTask task, Exception e) {
		owner = task;
		error = e;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(owner.owner.evalView,
				WeShopEvaluationView.getActivity(owner.owner.evalView),
				error.getMessage());
	}
}
