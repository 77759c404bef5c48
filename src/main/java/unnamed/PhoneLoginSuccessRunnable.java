/*
 * Holds the request runnable only to reach the login view and its activity. The session was
 * already stored by PhoneLoginRequestRunnable before this was posted, so the screen can close with
 * no further work.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopLoginView;

/**
 * Runs on the UI handler. It shows the server message, then closes the activity hosting the login
 * view.
 */
final class PhoneLoginSuccessRunnable implements Runnable {

	private PhoneLoginRequestRunnable task ;
	
	private LoginResult result ;
	
	PhoneLoginSuccessRunnable(PhoneLoginRequestRunnable task,LoginResult result){
	    this.task = task ;
	    this.result = result ;
	}
	
	public final void run() {
		   Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message,Toast.LENGTH_SHORT).show();
		   // The toast is made before finish, so it uses the activity while it is still live.
		   WeShopLoginView.getActivity(this.task.clickListener.loginView).finish();
	}

}
