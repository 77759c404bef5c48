/*
 * Checks the phone field on tap, then sends the verification code request on a new thread and
 * starts a countdown on the shared thread pool.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {

	final WeShopLoginView loginView;
	
	public SendCodeClickListener(WeShopLoginView loginView) {
	   this.loginView = loginView;	
	}
	
	@Override
	public final void onClick(View v) {
	    // An empty field and any length other than 11 each show their own long toast, and nothing
	    // is sent.
	    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0){
	       Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
	    }else if(WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11){
	       Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_phone_invalid, Toast.LENGTH_LONG).show();
	    }else{
	    	new Thread(new SendCodeRequest(this)).start();
	        // The countdown starts at 60 and runs alongside the request, without waiting for its
	        // outcome.
	        new CountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{ 60});
	    }
	}

}
