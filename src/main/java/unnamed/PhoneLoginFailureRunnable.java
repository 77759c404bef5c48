/*
 * Posted by PhoneLoginRequestRunnable both for a rejected login and for a request that threw; in
 * the second case the message is the local network error text rather than a server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopLoginView;

/**
 * Shows the server message and leaves the login view open so the user can retry.
 */
final class PhoneLoginFailureRunnable implements Runnable {

	private PhoneLoginRequestRunnable task ;
	private LoginResult result ;
	
	PhoneLoginFailureRunnable(PhoneLoginRequestRunnable task, LoginResult result){
	    this.task = task ;
	    this.result = result ;
	}
	
	public final void run() {
		// Only shows the message; no login state is changed on this path.
		Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message,Toast.LENGTH_SHORT).show();
	}

}
