/*
 * Second step of a two-hop post. NoCitiesPostRunnable queues this on the address-add view's
 * handler, and it shows a string-resource message through that view's static showMessage, reaching
 * the view through parent.parent.listener.view.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class NoCitiesMessageRunnable implements Runnable {
	private NoCitiesPostRunnable parent;

	NoCitiesMessageRunnable(NoCitiesPostRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Shows a fixed string resource message; CityListLoadTask reaches this when the city list loaded
	 * successfully but had no cities.
	 */
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.parent.parent.listener.view,
				WeShopReceiverAddressAddView
						.getActivity(this.parent.parent.listener.view),
				this.parent.parent.listener.view.getResources().getString(
						2131165578));
	}
}
