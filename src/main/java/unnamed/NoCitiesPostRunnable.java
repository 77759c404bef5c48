/*
 * First hop of the no-cities message: it only reposts NoCitiesMessageRunnable to the address-add
 * view's handler, reaching that view through the CityListLoadTask it holds.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class NoCitiesPostRunnable implements Runnable {
	final CityListLoadTask parent;

	NoCitiesPostRunnable(CityListLoadTask parent) {
		this.parent = parent;
	}

	/**
	 * Reposts to the same handler, so the message appears only after whatever is already queued
	 * there.
	 */
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.parent.listener.view).post(new NoCitiesMessageRunnable(this));
	}
}
