/*
 * Supplies a dialog button listener that does nothing when clicked; the address-add view passed to
 * the constructor is neither stored nor read.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

/**
 * 定义一个空对话框点击监听器
 * */
public final class AddressAddOkClickListener implements DialogInterface.OnClickListener {

	public AddressAddOkClickListener(WeShopReceiverAddressAddView view) {
	}

	/**
	 * Does nothing on click. The view passed to the constructor is not kept.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	}
}
