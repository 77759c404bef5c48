/*
 * Shows the status message of a failed address update on the view. AddressSaveTask posts it to the
 * view's handler, and unlike AddressSaveErrorRunnable it holds a plain StatusResult.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class AddressSubmitResultRunnable implements Runnable {
	private AddressSaveTask parent;
	private StatusResult result;

	AddressSubmitResultRunnable(AddressSaveTask parent,
			StatusResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.listener.view,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.listener.view),
				this.result.message);
	}
}
