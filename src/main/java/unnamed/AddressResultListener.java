/*
 * Applies the result of the address screen opened with request code 60234. For result code 10002
 * or 10003 carrying a ReceiverInfo extra, it reveals the address views, fills in name, phone and
 * full address, and stores the receiver id. When the city differs from the stored region, it
 * records the new region and starts AddressRecheckTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 获取地址结果监听事件
 *
 */
public final class AddressResultListener
	implements ActivityResultListener {

	final WeShopOrderSubmitView view;

	/**
	 * 构造
	 * @param orderSubmitView 订单界面
	 */
	public AddressResultListener(
		final WeShopOrderSubmitView orderSubmitView) {
		this.view = orderSubmitView;
	}

	@Override
	public final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (requestCode == 60234) {
			if (resultCode == 10002
					|| resultCode == 10003) {
				ReceiverInfo tempReceiverInfo =
					(ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");
				// A missing extra leaves the screen as it was, including the no-address view.
				if (tempReceiverInfo != null) {
					WeShopOrderSubmitView.getAddressLayout(view).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverNameText(view).
						setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverPhoneText(view).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getNoAddressView(view).setVisibility(View.GONE);
					WeShopOrderSubmitView.getReceiverNameText(view).setText(tempReceiverInfo.receiverName);
					WeShopOrderSubmitView.getReceiverPhoneText(view).setText(tempReceiverInfo.phoneNumber);
					WeShopOrderSubmitView.getReceiverAddressText(view).setText(tempReceiverInfo.fullAddress);
					WeShopOrderSubmitView.setReceiverId(view, tempReceiverInfo.id);
					// The recheck runs only when the city changes, so picking another address in
					// the same city starts no thread.
					if (WeShopOrderSubmitView.getRegionId(view) != tempReceiverInfo.cityId) {
						WeShopOrderSubmitView.setRegionId(view, tempReceiverInfo.cityId);
						new Thread(new AddressRecheckTask(this))
							.start();
					}
				}
			}
		}

	}
}
