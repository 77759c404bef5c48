/*
 * Handles the region picker's result for the add-address view. When the request and result codes
 * match, it stores the returned region list on the view. It then copies up to three entries into
 * the province, city and district labels and into the receiver's ids. Every read and write goes
 * through the view's static accessors, so this listener and the view share the pre-selected list
 * and the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

/**
 * 地址添加界面返回结果监听器
 * */
public final class AddressAddActivityResultListener implements ActivityResultListener {
	/**
	 * The view whose labels and receiver info this listener updates; the constructor sets it once.
	 */
	private WeShopReceiverAddressAddView view;

	/**
	 * 
	 * @param view 添加地址视图
	 */
	public AddressAddActivityResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	/**
	 * 选择城市返回后，更新界面上的省市区显示
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pair 60234 and 10000 is handled, and any other codes leave the view as it was.
		// The list comes from the "preCity" extra and is saved before use, so every later read
		// sees that same list.
		if (requestCode == 60234 && resultCode == 10000) {
			//保存预选地区
			WeShopReceiverAddressAddView
					.setPreCities(
							this.view,
							data.getParcelableArrayListExtra("preCity"));
			//如果预选地区不为空
			if (WeShopReceiverAddressAddView.getPreCities(this.view) != null
					&& WeShopReceiverAddressAddView.getPreCities(this.view).size() > 0) {
				// The city and district chosen before are cleared; a shorter list leaves them empty.
				WeShopReceiverAddressAddView.getCityText(this.view).setText("");
				WeShopReceiverAddressAddView.getDistrictText(this.view).setText("");
				// Both ids go back to 0 together, and the save listener treats 0 as not chosen.
				// For example, a list holding only a province leaves cityId and districtId at 0,
				// so the save click is refused.
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = 0;
				//省名称及省id
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(
						((CityItem) WeShopReceiverAddressAddView
								.getPreCities(this.view).get(0)).name);
				// Index 0 is the province, 1 the city and 2 the district.
				WeShopReceiverAddressAddView
						.getReceiverInfo(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView
						.getPreCities(this.view).get(0)).id;
				//如果还选定了城市
				if (WeShopReceiverAddressAddView.getPreCities(this.view)
						.size() > 1) {
					//城市名称及城市id
					WeShopReceiverAddressAddView
							.getCityText(this.view)
							.setText(
									((CityItem) WeShopReceiverAddressAddView
											.getPreCities(this.view).get(1)).name);
					WeShopReceiverAddressAddView
							.getReceiverInfo(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView
							.getPreCities(this.view).get(1)).id;
					//如果还选定了区
					if (WeShopReceiverAddressAddView
							.getPreCities(this.view).size() > 2) {
						// 区名称及区id
						WeShopReceiverAddressAddView
								.getDistrictText(this.view)
								.setText(
										((CityItem) WeShopReceiverAddressAddView
												.getPreCities(this.view)
												.get(2)).name);
						// Reached only when the list has three or more entries; any entries past
						// index 2 are ignored.
						WeShopReceiverAddressAddView
								.getReceiverInfo(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView
								.getPreCities(this.view).get(2)).id;
					}
				}
			}

		}
	}
}
