/*
 * Reacts to a tap on the order screen's address area by opening the address screen for a result
 * under request code 60234, which AddressResultListener handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 修改地址按钮事件监听
 *
 */
public final class AddressClickListener
	implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param orderSubmitView 订单界面
	 */
	public AddressClickListener(
		final WeShopOrderSubmitView orderSubmitView) {
		this.view = orderSubmitView;
	}

	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getProgressDialog(view).show();
		// With no receiver yet, the screen opens at once as a first-time add (type 211). Otherwise
		// AddressLoadTask fetches the current address on a new thread and opens type 210.
		if (!WeShopOrderSubmitView.getOrderInfo(view).hasReceiver) {
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
		} else {
			new Thread(new AddressLoadTask(this)).start();
		}
	}
}
