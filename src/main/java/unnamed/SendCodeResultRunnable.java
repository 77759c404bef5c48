/*
 * Runs on the login view's UI handler and shows the message of a failed or unsent code request,
 * reaching the view through the request's listener.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {

	private SendCodeRequest task ;
	private StatusResult result ;
	
	SendCodeResultRunnable(SendCodeRequest task, StatusResult result){
		this.task = task ;
		this.result = result ;
	}
	
	public final void run() {
        WeShopLoginView.showMessage(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), this.result.message);	
	}

}
