/*
 * Updates the cart view's coupon state when a coupon is tapped in one shop's dialog. The tap is
 * written into that shop's CartCouponSelection, the checked flag and its price move among the
 * shop's options through WeShopOrderCartView's price helpers, and then the adapter refreshes, the
 * dialog closes and the payable text is rebuilt from total, discount and freight. couponOptions
 * and couponSelections are both indexed by groupIndex, so each must have an entry for that shop.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 选择店铺的优惠券
 * 
 */
public final class CartCouponClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	/**
	 * The cart screen whose coupon lists, price totals, adapter and payable view this listener
	 * reads and changes.
	 */
	private WeShopOrderCartView cartView;
	/**
	 * Index of the shop in couponOptions and couponSelections; set once in the constructor.
	 */
	private int groupIndex;
	/**
	 * The coupon dialog, dismissed after every tap.
	 */
	private Dialog dialog;

	public CartCouponClickListener(WeShopOrderCartView c, int i, Dialog d) {
		cartView = c;
		groupIndex = i;
		dialog = d;
	}

	/**
	 * Handles a tap on coupon index of shop groupIndex. The tapped option becomes the only
	 * checked one in the group, the total changes by the price difference, then the list and the
	 * total text refresh.
	 */
	public final void onItemClick(AdapterView adapterView, View view, int index,
			long l) {
		// An option whose type is 0 clears the group's selection (value -1, selected false). Any
		// other type stores its id as the chosen value.
		if (cartView.couponOptions.get(groupIndex).get(index).type != 0) {
			cartView.couponSelections.get(groupIndex).value = cartView.couponOptions.get(groupIndex).get(index).id;
			cartView.couponSelections.get(groupIndex).selected = true;
		} else {
			cartView.couponSelections.get(groupIndex).value = -1;
			cartView.couponSelections.get(groupIndex).selected = false;
		}
		// Every checked option's price is subtracted before the tapped one is added, so each group
		// counts at most one price. For example, switching from 12.00 to 15.00 raises the total by
		// 3.00.
		for (int i = 0; i < cartView.couponOptions.get(groupIndex).size(); i++) {
			if (cartView.couponOptions.get(groupIndex).get(i).checked) {
				// price.value must be a numeric string, or parseDouble throws.
				WeShopOrderCartView.subtractPrice(cartView, Double
						.parseDouble(cartView.couponOptions.get(groupIndex).get(i).price.value));
			}
			cartView.couponOptions.get(groupIndex).get(i).checked = false;
		}
		// The add runs after the loop, so a tap on the already checked option subtracts and
		// re-adds its price and leaves the total unchanged.
		WeShopOrderCartView.addPrice(cartView, Double
				.parseDouble(cartView.couponOptions.get(groupIndex).get(index).price.value));
		cartView.couponOptions.get(groupIndex).get(index).checked = true;

		WeShopOrderCartView.getAdapter(cartView).notifyDataSetChanged();
		dialog.dismiss();
		// A net amount (total minus deduct plus extra) of zero or below is shown as 0.00, never as
		// a negative figure.
		if (WeShopOrderCartView.getTotalPrice(cartView)
				- WeShopOrderCartView.getDiscount(cartView)
				+ WeShopOrderCartView.getFreight(cartView) > 0) {
			// Example: total 100.00, discount 20.00, freight 5.00 shows the label followed by
			// 85.00.
			WeShopOrderCartView.getPayableView(cartView).setText(
					WeShopOrderCartView.getPayableLabel(cartView)
							+ String.format("%.2f", (WeShopOrderCartView
									.getTotalPrice(cartView)
									- WeShopOrderCartView.getDiscount(cartView) + WeShopOrderCartView
									.getFreight(cartView))));
		} else {
			WeShopOrderCartView.getPayableView(cartView).setText(
					WeShopOrderCartView.getPayableLabel(cartView) + String.format("%.2f", 0.0));
		}
	}

}
