/*
 * Registration form view. It inflates reg_form into itself, wires the register button to a
 * RegSubmitListener holding the four input fields, and sets the activity's title to the register
 * string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.reg_form, this);
		EditText nameEt = (EditText) findViewById(R.id.name);
		EditText pwdEt = (EditText) findViewById(R.id.pwd);
		EditText pwdAgainEt = (EditText) findViewById(R.id.pwdAgain);
		EditText phoneEt = (EditText) findViewById(R.id.phone);
		TextView regBtn = (TextView) findViewById(R.id.reg_btn);
		// The fields are found once here; the listener reads their text only when the button is
		// clicked.
		regBtn.setOnClickListener(new RegSubmitListener(this, activity, nameEt, pwdEt, pwdAgainEt, phoneEt));
		activity.setTitleText(getResources().getString(R.string.register), null);
	}
}
