/*
 * Runnable that shows a string-resource message on the evaluation view. The listener it holds
 * supplies the view through evalView, and that view's activity supplies the text.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

final class NoCoverMessageRunnable implements Runnable {
	private PicPickClickListener owner;

	NoCoverMessageRunnable(PicPickClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		// Shows a resource message on the evaluation view when there is no cover to pick from.
		WeShopEvaluationView.showMessage(
				owner.evalView,
				WeShopEvaluationView.getActivity(owner.evalView),
				WeShopEvaluationView.getActivity(owner.evalView)
						.getString(2131165383));
	}
}
