/*
 * Holds one shop group's coupon choice: CartCouponClickListener writes value and selected, and
 * nothing shown here sets position.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 保存选择的优惠券
 * @see CartCouponClickListener
 *
 */
public final class CartCouponSelection {

	/**
	 * 是否选择过
	 */
	public boolean selected = false;
	/**
	 * 选择的值
	 */
	public int value = -1;
	public int position;
	
	/**
	 * The view argument is not stored. A new instance starts unselected, with value -1.
	 */
	public CartCouponSelection(WeShopOrderCartView weshoporder) {
		
	}
}
