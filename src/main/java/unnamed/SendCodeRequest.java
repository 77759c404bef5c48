/*
 * Requests a phone verification code on a worker thread. It builds the send-code URL from the
 * server address, the encoded phone number and the common parameters, then reads the StatusInfo
 * child of the response. It posts the status message to the login view's UI handler only when the
 * status is not a success.
 */
package unnamed;

import android.net.Uri;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLoginView;

final class SendCodeRequest implements Runnable {
	
	final SendCodeClickListener listener;
    
	SendCodeRequest(SendCodeClickListener listener){
	   this.listener = listener;
	}
	
	@Override
	public final void run() {
	     try {
	       BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
	       String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
	       // Uri.encode escapes the phone text before it goes into the query string.
	       String url = UrlConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.extension + "?phone=" + Uri.encode(phone) + UrlConfig.getCommonParams(activity);
	       StatusResult status = new StatusResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
	       // A successful status posts nothing.
	       if (!status.success){
	           WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendCodeResultRunnable(this, status));
	       }
	     }catch(Exception e){
	       // A request that fails or can't be read is reported as a refused one is; the countdown
	       // keeps running.
	       e.printStackTrace();
	       // A fresh StatusResult carries only the network error message.
	       StatusResult failure = new StatusResult();
	       failure.message = WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.error_network);
	       WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendCodeResultRunnable(this, failure));
	     }
	}

}
