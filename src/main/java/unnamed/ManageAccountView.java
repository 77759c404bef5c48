/*
 * Builds the account management screen. It inflates the list layout, stores the ListView in the
 * activity, fills it with four fixed labels, and sends row taps to a
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.ManageAccountActivity;
import cn.zhui.client3613581.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity manageAccountActivity,
			Context context) {
		super(context);
		activity = manageAccountActivity;
		inflate(context, R.layout.manage_account_list, this);
		activity.listView = (ListView) findViewById(R.id.ListView01);
		// Rows are separated by a divider one pixel high.
		activity.listView.setDividerHeight(1);
		// The label order must match the positions the item listener switches on, or a tap opens a
		// screen under the wrong label.
		activity.listView.setAdapter(new ArrayAdapter(activity,
				android.R.layout.simple_list_item_1, new String[] {
						activity.getString(R.string.change_username),
						activity.getString(2131165249),
						activity.getString(2131165351),
						activity.getString(R.string.user_info) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(
				this, activity));
		activity.setTitleText(getResources().getString(R.string.account), null);
	}
}
