/*
 * Handles a tap on the set-as-default button: shows the detail view's progress dialog, then starts
 * AddressMakeDefaultTask on a new thread, which dismisses that dialog on every outcome.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopReceiverAddressDetailView;

/**
 * 设为默认地址点击监听器
 * */
public final class AddressMakeDefaultClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	/**
	 * 
	 * @param view 地址详情视图
	 */
	public AddressMakeDefaultClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	/**
	 * Shows the dialog on the UI thread, then marks the address as default and updates it on a new
	 * thread.
	 */
	public final void onClick(View v) {
		// The dialog is shown here, on the UI thread, because the task only ever dismisses it and
		// never shows it.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();//显示对话框
		new Thread(new AddressMakeDefaultTask(this)).start();//启动线程，设为默认地址并保存
	}

}
