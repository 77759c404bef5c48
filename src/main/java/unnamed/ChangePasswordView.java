/*
 * Builds the change-password screen. It inflates the layout, finds the old- and new-password
 * fields and the button, wires the button to a ChangePasswordClickListener, and sets the activity
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3613581.ChangePasswordActivity;
import cn.zhui.client3613581.R;

public final class ChangePasswordView extends RelativeLayout {
	/**
	 * Reached by the click listener and its runnable to get the handler and preferences and to
	 * call finish().
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity changePasswordActivity,
			Context context) {
		super(context);
		activity = changePasswordActivity;
		inflate(context, R.layout.change_password, this);
		EditText oldPassword = (EditText) findViewById(2131361880);
		EditText newPassword = (EditText) findViewById(2131361881);
		TextView textView = (TextView) findViewById(R.id.change_password_button);
		textView.setOnClickListener(new ChangePasswordClickListener(this,
				activity, oldPassword, newPassword));
		activity.setTitleText(getResources().getString(2131165350), null);
	}
}
