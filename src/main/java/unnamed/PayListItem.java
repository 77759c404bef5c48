/*
 * Holds a payment option's name and type code for PayListAdapter and PayListClickListener.
 */
package unnamed;

import cn.zhui.client3613581.PaylistActivity;

public final class PayListItem {
	String name;
	int type;

	public PayListItem(PaylistActivity ownerActivity, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
