/*
 * Starts a phone login from the login view's button: hides the keyboard, then runs
 * PhoneLoginRequestRunnable, which reads the phone and code fields and posts the outcome back to
 * the view's UI handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {

	/**
	 * Package-visible so the request and result runnables can reach the view through this
	 * listener.
	 */
	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(WeShopLoginView loginView) {
	   this.loginView = loginView;	
	}
	
	public final void onClick(View v){
		// Hides the keyboard before the network call, which then runs on a new thread.
		WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
	    new Thread(new PhoneLoginRequestRunnable(this)).start();
	}

}
