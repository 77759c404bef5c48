package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class AddressAddRetryRunnable implements Runnable {
	final AddressAddTask parent;

	AddressAddRetryRunnable(AddressAddTask parent) {
		this.parent = parent;
	}

	/**
	 * Reposts to the same handler, so the message appears only after whatever is already queued
	 * there.
	 */
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.parent.listener.view).post(new AddressAddToastRunnable(this));
	}
}
