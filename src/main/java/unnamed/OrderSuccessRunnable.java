/*
 * Confirms success for an evaluation submit task. It shows a short toast, sets result code 60235
 * on the evaluation view's activity and finishes it. It differs from the submit-success runnable
 * only in that result code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class OrderSuccessRunnable implements Runnable {
	private EvaluationSubmitTask owner;

	OrderSuccessRunnable(EvaluationSubmitTask task) {
		owner = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(owner.owner.evalView),
				2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(owner.owner.evalView).setResult(60235);
		WeShopEvaluationView.getActivity(owner.owner.evalView).finish();
	}
}
