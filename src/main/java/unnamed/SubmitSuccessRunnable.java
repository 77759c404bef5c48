/*
 * Confirms a successful submission for an evaluation submit task. It shows a short toast, sets
 * result code 222 on the evaluation view's activity and finishes it, so the calling activity
 * receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
	private EvaluationSubmitTask owner;

	SubmitSuccessRunnable(EvaluationSubmitTask task) {
		owner = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.evalView),
				2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(owner.owner.evalView).setResult(222);
		WeShopEvaluationView.getActivity(owner.owner.evalView).finish();
	}
}
