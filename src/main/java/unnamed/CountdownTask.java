/*
 * Runs a countdown off the UI thread while the login view's send-code button stays disabled.
 * onPreExecute disables the button, the background loop publishes each remaining second, and
 * onProgressUpdate writes that count into the wait text. onPostExecute then enables the button
 * again and restores its send-code label. The first parameter is the starting count.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    
	private WeShopLoginView view ; 
	
    CountdownTask(WeShopLoginView loginView){
        this.view = loginView;
  }
  
  @Override
  protected final Object doInBackground(Object[] params){
      return countdown((Integer[])params);
  }
  
  @Override
  protected final void onPostExecute(Object result){
     WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
     WeShopLoginView.getSendCodeButton(this.view).setText(R.string.login_send_code);
  }
  
  @Override
  protected final void onProgressUpdate(Object[] values){
      // Each '#' in the wait string is replaced by the published count.
      WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.login_second_wait).replace("#", String.valueOf(values[0])));
  }
  
  @Override
  protected final void onPreExecute(){
	  WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
  }
  
  private Void countdown(Integer... values){
      // From a start of 60 this publishes 61 values, 60 down to 0, with a one-second sleep after
      // each one.
      for(int i = values[0].intValue(); i >= 0; i--){
    	  publishProgress(new Integer[]{i});
    	  try{
    	      Thread.sleep(1000L);
    	  }catch(InterruptedException e){
    	      e.printStackTrace();
    	  }
      }
      return null;
  }
}
