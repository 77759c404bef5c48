/*
 * Opens the city picker of the add-address view: it shows the view's progress dialog and starts
 * CityListLoadTask on a new thread, which reaches the view through this listener's field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopReceiverAddressAddView;

/**
 * 添加地址页面中选择城市的点击监听器
 * */
public final class RegionPickClickListener implements View.OnClickListener {

	/**
	 * Package-visible so CityListLoadTask can reach the view and its dialog.
	 */
	final WeShopReceiverAddressAddView view;
	
	/**
	 * 
	 * @param view 添加地址视图
	 */
	public RegionPickClickListener(WeShopReceiverAddressAddView view) {
		
		this.view = view;
	}

	/**
	 * The dialog is shown on the UI thread before the city list loads on a new thread.
	 * CityListLoadTask dismisses it.
	 */
	public final void onClick(View v) {
		
		this.view.progressDialog.show();
		new Thread(new CityListLoadTask(this)).start();
		//启动线程，加载城市列表
	}
}
