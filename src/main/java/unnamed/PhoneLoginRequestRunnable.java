/*
 * Runs on a worker thread: reads the phone and code from the login view, sends them to the login
 * endpoint and parses the reply into a LoginResult. On success it stores the session in UrlConfig,
 * MyApplication and the "login" preferences, then posts PhoneLoginSuccessRunnable; otherwise it
 * posts PhoneLoginFailureRunnable. All UI work goes through the view's UI handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLoginView;

/**
 * Logs in with phone and code, then posts the outcome to the UI handler.
 */
final class PhoneLoginRequestRunnable implements Runnable {
	
	final PhoneLoginClickListener clickListener ;
	
	PhoneLoginRequestRunnable(PhoneLoginClickListener clickListener){
	   this.clickListener = clickListener ;	
	}
	
	public final void run() {
		try {
		     BaseActivity baseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
		     String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
		     String code = WeShopLoginView.getCodeInput(this.clickListener.loginView).getText().toString();
		     // Phone and code pass through Uri.encode so characters such as & or = in them stay
		     // inside their query values.
		     String url = UrlConfig.getServerUrl(baseActivity,"") + "/weshop/login/WsUserLoginByPhone." +UrlConfig.extension + "?phone=" + Uri.encode(phone) + "&code=" + Uri.encode(code) + UrlConfig.getCommonParams(baseActivity);
		     LoginResult result = new LoginResult(HttpClient.request(baseActivity, url ,0, true, false));
		     if (result.status.success){
				  // Set on the worker thread before the success message is posted, so it is
				  // already in place when the activity finishes.
				  MyApplication.loginUser = result.user;
				  UrlConfig.loginString = result.loginString;
				  // commit writes synchronously, and here it runs off the UI thread. The saved
				  // name is the user from the server's answer, not the typed phone.
				  baseActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.loginString).putString("username", result.user).commit();
		          WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new PhoneLoginSuccessRunnable(this, result));
		     }else{
		    	  WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new PhoneLoginFailureRunnable(this, result));
		     }
		   }catch(Exception e){
		     // A request that fails or can't be read is posted as a failed login.
		     e.printStackTrace();
		     // Any exception, including one from building the URL or parsing, lands here. The
		     // failure result is built from an empty object and only its message is set, to the
		     // network error string.
		     LoginResult failure = new LoginResult(Element.parse("{}"));
		     failure.status.message = WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.error_network);
		     WeShopLoginView.getUiHandler(this.clickListener.loginView).post(new PhoneLoginFailureRunnable(this, failure));
		   }
	}

}
