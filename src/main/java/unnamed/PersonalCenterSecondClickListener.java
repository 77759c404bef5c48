/*
 * Behaves the same as PersonalCenterClickListener but as its own class. A click starts the item's
 * action from the adapter's activity and marks the personal-center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopPersonalCenterView;

final class PersonalCenterSecondClickListener implements View.OnClickListener {
	private PersonalCenterAdapter owner;
	private PersonalCenterItem item;

	PersonalCenterSecondClickListener(PersonalCenterAdapter owner,
			PersonalCenterItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.startAction(this.owner.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.owner.centerView, true);
	}

}
