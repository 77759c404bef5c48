/*
 * Refresh callback that reruns the evaluation view's refresh, passing back the refresh state the
 * view currently holds.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class EvaluationUpdateCallback implements RefreshCallback {
	private WeShopEvaluationView evalView;

	public EvaluationUpdateCallback(WeShopEvaluationView view) {
		evalView = view;
	}

	@Override
	public final void onRefresh() {
		WeShopEvaluationView.refresh(evalView,
				WeShopEvaluationView.getRefreshState(evalView));
	}
}
