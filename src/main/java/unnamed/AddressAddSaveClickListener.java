/*
 * Checks the add-address form when save is clicked and fills the view's receiver info from it. The
 * checks run in a fixed order: region ids, street, name, mobile, then zip. The first one that
 * fails shows a short toast and returns, so later fields are not copied. When all pass, it builds
 * the full address, reads the default flag, shows the view's progress dialog and starts
 * AddressSaveTask on a new thread; that task reaches the view through this listener's field.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

/**
 * 保存地址信息时点击监听器
 * */
public final class AddressAddSaveClickListener implements View.OnClickListener {
	/**
	 * Package-visible because AddressSaveTask and the runnables it posts reach the view through
	 * this field.
	 */
	final WeShopReceiverAddressAddView view;

	/**
	 * 
	 * @param view 地址保存添加视图
	 */
	public AddressAddSaveClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	/**
	 * 校验输入，任一项为空则提示，全部填写后保存收货地址
	 */
	public final void onClick(View v) {
		//省Id，市Id，区Id
		if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
			// A region id of 0 means that level was never chosen; the message is a string resource
			// id handed to Toast.
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					2131165599, Toast.LENGTH_SHORT).show();
			return;
		}
		//街道
		if (WeShopReceiverAddressAddView.getStreetEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					2131165600, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each field is copied only after its own check passes. A later failed check therefore
		// leaves the earlier fields already written into the receiver info.
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).street = WeShopReceiverAddressAddView
				.getStreetEdit(this.view).getText().toString();
		//联系人名称
		if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					2131165601, Toast.LENGTH_SHORT).show();
			return;
		}
		//收货人姓名
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView
				.getNameEdit(this.view).getText().toString();
		//手机号码
		if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					2131165602, Toast.LENGTH_SHORT).show();
			return;
		}
		//手机号
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView
				.getMobileEdit(this.view).getText().toString();
		if (WeShopReceiverAddressAddView.getZipCodeEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					2131165603, Toast.LENGTH_SHORT).show();
			return;
		}
		//postcode，邮政编码
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView
				.getZipCodeEdit(this.view).getText().toString();
		//address，为所选省市区及街道地址字符串
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView
				.getProvinceText(this.view).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getCityText(this.view).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getDistrictText(this.view).getText()
				+ " " + WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).street);
		//是否默认地址
		WeShopReceiverAddressAddView
				.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView
				.isDefaultAddress(this.view);

		//显示保存中的进度对话框
		this.view.progressDialog.show();
		// The full address joins the province, city and district labels and the street with single
		// spaces, e.g. labels "A", "B", "C" and street "12 Road" give "A B C 12 Road".
		// AddressSaveTask dismisses the dialog shown above when it ends or throws.
		new Thread(new AddressSaveTask(this)).start();//启动线程，后台保存地址
	}

}
