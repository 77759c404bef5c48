/*
 * Opens the edit screen for the address shown in the detail view. It puts the current receiver
 * info, a modify flag and an action of type 213 into an intent, then starts BaseActivity for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopReceiverAddressDetailView;

/**
 * 地址编辑点击监听器
 * */
public final class AddressDetailEditClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	/**
	 * 
	 * @param view 地址详情视图
	 */
	public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// The dialog is shown and dismissed within the same click, around a start call that
		// returns without waiting for the new screen.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();//显示进度条

		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view),
				BaseActivity.class);

		intent.putExtra("IsModify", true);//是否更改
		intent.putExtra("ReceiverInfo",
				WeShopReceiverAddressDetailView.getReceiverInfo(this.view));//当前收货人信息

		ActionItem actionItem = new ActionItem();
		actionItem.type = 213;
		intent.putExtra("ActionItem", actionItem);//打开编辑页面的动作

		// 60234 is the same request code that AddressAddActivityResultListener checks for.
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(
				intent, 60234);

		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();//关闭对话框
	}

}
