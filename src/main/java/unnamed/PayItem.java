/*
 * Holds a payment option's display name and type code, which PayItemAdapter and
 * PayItemClickListener read.
 */
package unnamed;

import cn.zhui.client3613581.WeShopPayActivity;

public final class PayItem {
	String name;
	int type;

	public PayItem(WeShopPayActivity ownerActivity, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
