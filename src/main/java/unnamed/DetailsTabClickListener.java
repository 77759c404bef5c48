/*
 * Calls the page view given at construction on every click. DetailCommentPostedRunnable later
 * returns the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 1 when clicked.
 */
public final class DetailsTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public DetailsTabClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View view) {
		pageView.setTab(1);
	}
}
