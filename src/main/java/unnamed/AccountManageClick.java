/*
 * Dialog button handler that opens the account management screen from the activity reached through
 * the host listener's adapter, passing the isExtends extra as true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3613581.ManageAccountActivity;

final class AccountManageClick implements DialogInterface.OnClickListener {
	AccountManageClick(OptionAccountListener accountDialogHost) {
		this.accountDialogHost = accountDialogHost;
	}

	@Override
	final public void onClick(DialogInterface dialog, int id) {
		// The intent is built and started from that same activity, so the new screen opens on top
		// of it.
		Intent intentManageAccount = new Intent(accountDialogHost.adapter.activity, ManageAccountActivity.class);
		intentManageAccount.putExtra("isExtends", true);
        accountDialogHost.adapter.activity.startActivity(intentManageAccount);
	}
	
	private OptionAccountListener accountDialogHost;
}
