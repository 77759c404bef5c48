/*
 * Builds the change-username screen. It inflates the layout, finds the password and new-username
 * fields and the button, wires the button to a UsernameClickListener, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3613581.ChangeUsernameActivity;
import cn.zhui.client3613581.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity,
			Context context) {
		super(context);
		activity = changeUsernameActivity;
		inflate(context, R.layout.change_username, this);
		// The password field is passed to the listener first and the new username second, so the
		// argument order must stay as it is.
		EditText password = (EditText) findViewById(2131361864);
		EditText newUsername = (EditText) findViewById(2131361865);
		TextView textView = (TextView) findViewById(R.id.change_username_button);
		textView.setOnClickListener(new UsernameClickListener(this, activity, password,
				newUsername));
		activity.setTitleText(getResources().getString(R.string.change_username), null);
	}
}
