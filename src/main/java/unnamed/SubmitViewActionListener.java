package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 提单界面点击事件监听
 *
 */
public final class SubmitViewActionListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param weShopOrderSubmitView 订单界面
	 */
	public SubmitViewActionListener(
		final WeShopOrderSubmitView weShopOrderSubmitView) {
		this.view = weShopOrderSubmitView;
	}

	/**
	 * The clicked view is ignored; every click goes to WeShopOrderSubmitView.handleAction.
	 */
	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.handleAction(view);
	}
}
