/*
 * On click, reads and trims the name, password, repeated password and phone. It starts
 * RegRequestTask on a new thread only when the name and password are non-empty. The repeated
 * password and phone are passed along without checks here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3613581.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView form;
	private EditText nameEt;
	private EditText pwdEt;
	private EditText pwdAgainEt;
	private EditText phoneEt;

	RegSubmitListener(RegFormView form, RegActivity activity, EditText nameEt, EditText pwdEt, EditText pwdAgainEt, EditText phoneEt) {
		this.form = form;
		this.nameEt = nameEt;
		this.pwdEt = pwdEt;
		this.pwdAgainEt = pwdAgainEt;
		this.phoneEt = phoneEt;
	}

	@Override
	public final void onClick(View v) {
		String name = nameEt.getText().toString().trim();
		String pwd = pwdEt.getText().toString().trim();
		String pwdAgain = pwdAgainEt.getText().toString().trim();
		String phone = phoneEt.getText().toString().trim();
		// Input made only of whitespace trims to an empty string, so no request starts.
		if (name != null && pwd != null && !name.equals("") && !pwd.equals("")) {
			new Thread(new RegRequestTask(this, name, pwd, pwdAgain, phone)).start();
		}
	}

}
