/*
 * Shows the status message carried inside a comment post result on the evaluation view, reached
 * through the submit task's owner.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class ShowSubmitResultRunnable implements Runnable {
	private EvaluationSubmitTask owner;
	private CommentPostResult submitResult;

	ShowSubmitResultRunnable(EvaluationSubmitTask task, CommentPostResult result) {
		owner = task;
		submitResult = result;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(owner.owner.evalView,
				WeShopEvaluationView.getActivity(owner.owner.evalView),
				submitResult.status.message);
	}
}
