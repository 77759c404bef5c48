/*
 * Opens the account screen that matches the tapped row of the account list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.ChangePasswordActivity;
import cn.zhui.client3613581.ChangeUsernameActivity;
import cn.zhui.client3613581.LoginActivity;
import cn.zhui.client3613581.ManageAccountActivity;
import cn.zhui.client3613581.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountView accountView;

	ManageAccountItemClickListener(ManageAccountView manageAccountView,
			ManageAccountActivity activity) {
		accountView = manageAccountView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		// Position 0 opens ChangeUsernameActivity, 1 ChangePasswordActivity, 2 LoginActivity and 3
		// UserInfoActivity.
		switch (position) {
		case 0:
			intent.setClass(accountView.activity,
					ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(accountView.activity,
					ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(accountView.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(accountView.activity, UserInfoActivity.class);
			break;
		}
		// Every target activity receives isExtends set to true.
		intent.putExtra("isExtends", true);
		accountView.activity.startActivity(intent);
	}
}
