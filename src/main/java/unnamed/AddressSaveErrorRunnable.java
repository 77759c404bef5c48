/*
 * Shows the server's status message from a failed add-address request on the view. AddressSaveTask
 * posts it to the view's handler, so the message is shown on the handler's thread rather than the
 * worker thread.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class AddressSaveErrorRunnable implements Runnable {
	private AddressSaveTask parent;
	private AddressSaveResult result;

	AddressSaveErrorRunnable(AddressSaveTask parent,
			AddressSaveResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.listener.view,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.listener.view),
				this.result.status.message);
	}
}
