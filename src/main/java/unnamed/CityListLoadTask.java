/*
 * Runs as a thread body for RegionPickClickListener: it loads the top-level city list through
 * ApiClient and, through the address view's handler, posts either the failure message or a
 * no-cities notice. When cities exist it starts the picker activity for a result itself, passing
 * the whole list in the intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

final class CityListLoadTask implements Runnable {
	/**
	 * Its view field supplies the activity, the handler and the progress dialog.
	 */
	final RegionPickClickListener listener;

	CityListLoadTask(RegionPickClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs off the UI thread. A failed status posts its message, success with cities opens the
	 * picker, and success without cities posts a notice. The dialog is dismissed on every path,
	 * including exceptions.
	 */
	public final void run() {
		try {
			CityListResult  cityList = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			Intent intent;
			Bundle bundle;
			ActionItem cityActionItem;
			
			if (!cityList.status.success)
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(
						new CityListPostRunnable(this, cityList));
			else if (cityList.hasCities) {
				intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view),
						BaseActivity.class);
				bundle = new Bundle();
				// The whole result goes into the bundle, which works because CityListResult and
				// its CityItem tree are Serializable.
				bundle.putSerializable("cityListInfo", cityList);
				// Level 0 opens the picker at the top level. Request code 60234 is the one
				// AddressAddActivityResultListener checks.
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				cityActionItem = new ActionItem();
				cityActionItem.type = 200005;
				intent.putExtra("ActionItem", cityActionItem);
				WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(
						intent, 60234);
			} else {
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(
						new NoCitiesPostRunnable(this));
			}

			this.listener.view.progressDialog.dismiss();
		} catch (Exception e) {
			// Exceptions are only printed; no message reaches the user for them.
			this.listener.view.progressDialog.dismiss();
			e.printStackTrace();
		}

	}
}
