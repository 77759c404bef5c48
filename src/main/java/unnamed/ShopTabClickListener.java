/*
 * Holds a detail page view and switches it to tab 2 on every click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 2 when clicked.
 */
public final class ShopTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ShopTabClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View view) {
		pageView.setTab(2);
	}
}
