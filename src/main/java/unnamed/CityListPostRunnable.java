/*
 * Shows the status message carried by a CityListResult on the add-address view, which it reaches
 * through the parent CityListLoadTask's listener.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class CityListPostRunnable implements Runnable {
	private CityListLoadTask parent;
	private CityListResult cityList;

	CityListPostRunnable(CityListLoadTask parent, CityListResult cityList) {
		this.parent = parent;
		this.cityList = cityList;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.parent.listener.view, WeShopReceiverAddressAddView.getActivity(this.parent.listener.view), this.cityList.status.message);
	}
}
