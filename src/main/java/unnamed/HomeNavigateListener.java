/*
 * Returns to the main screen when tapped. CLEAR_TOP together with SINGLE_TOP brings an existing
 * main activity forward and drops the activities above it, instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;
import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 返回首页按钮点击事件监听器
 *
 */
public final class HomeNavigateListener implements View.OnClickListener {

	private WeShopMyOrderView view;

	public HomeNavigateListener(
		final WeShopMyOrderView weShopMyOrderView) {
		this.view = weShopMyOrderView;
	}

	@Override
	public final void onClick(final View v) {
		Intent it = new Intent(WeShopMyOrderView.getActivity(view), main.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(it);
	}
}
