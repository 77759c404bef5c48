/*
 * Handles a click on a personal-center entry. It starts the entry's action from the adapter's
 * activity through ActionDispatcher, then marks the center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopPersonalCenterView;

final class PersonalCenterClickListener implements View.OnClickListener {
	private PersonalCenterAdapter owner;
	private PersonalCenterItem item;

	PersonalCenterClickListener(PersonalCenterAdapter owner,
			PersonalCenterItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.startAction(this.owner.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.owner.centerView, true);
	}
}
