/*
 * Confirms the quantity picker on the order submit view. It closes the dialog, stores the picker
 * value as the SKU's buy count and shows that value in the count label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3613581.component.MyRange;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 商品数量选择点击监听器
 * */
public final class RangeSelectClickListener implements View.OnClickListener {
	private Dialog dialog;
	private WeShopOrderSubmitView view;
	private MyRange range;

	/**
	 * 
	 * @param view 订单提交视图
	 * @param d 数量选择对话框
	 * @param r 数量选择器
	 */
	public RangeSelectClickListener(WeShopOrderSubmitView view, Dialog d,
			MyRange r) {
		this.view = view;
		this.dialog = d;
		this.range = r;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
		WeShopOrderSubmitView.getSkuInfo(this.view).buyCount = this.range.getValue();//保存选中的数量
		// The label text comes from a format string resource with the value passed as an Integer
		// argument, e.g. a value of 3 fills its placeholder with 3.
		WeShopOrderSubmitView.getCountText(this.view).setText(
				String.format(
						this.view.getResources().getString(
								2131165681), Integer
								.valueOf(this.range.getValue())));
		// 重新设置数量
	}

}
