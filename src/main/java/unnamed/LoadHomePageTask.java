/*
 * Fetches a home page result in the background while a loading dialog, shown at construction,
 * stays up. Back on the UI thread it either opens BaseActivity with the result and request fields
 * as extras, or adds a personal center view built from them into the given container. The mode
 * picks the path: 0 starts the activity, 1 starts it for a result, other non-negative values build
 * the intent but start nothing, and negative values use the container. A failed status or a null
 * result posts a message instead, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask {
	
	/**
	 * Set by fetchHomePage on the worker thread and read in onPostExecute. It stays null when the
	 * fetch throws.
	 */
	private HomePageResult result ;
	private Context context ;
	private ActionItem request ;
	private LoadingDialog progressDialog ;
	private Intent intent ;
	private int mode ;
	private InnerItem innerItem ;
	private RelativeLayout.LayoutParams layoutParams ;
	private LayoutRelative container ;
	
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.fetchHomePage();
	}
	
    @Override
	protected final void onPostExecute(Object result){
	  HomePageResult r = (HomePageResult)result;
      // Checks the field rather than the parameter, though both hold the same fetched object.
      if (this.result != null){
        if (this.result.status.success){
	      // a negative mode shows the page inside the container instead of a new activity
	      if (mode >= 0){
	       this.intent = new Intent(this.context,BaseActivity.class);
	       intent.putExtra("HomePage", this.result);
	       intent.putExtra("ActionItem", this.request);
	       intent.putExtra("ZID", this.request.zid);
	       intent.putExtra("ActionID", this.request.actionId);
	       intent.putExtra("SourceID", this.request.sourceId);
	       intent.putExtra("ActionParam", this.request.actionParam);
	       intent.putExtra("InnerItem", this.innerItem);
	        // Without keepHistory, the started activity is not kept in the back stack.
	        if (!this.request.keepHistory){
	          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        }
	        if (mode == 0){
	            this.context.startActivity(this.intent);
	        }else if(mode == 1){
	            ((Activity)this.context).startActivityForResult(intent, 60234);
	        }
	      }else{
	    	WeShopPersonalCenterView homePageView = new WeShopPersonalCenterView(this.context);
	        homePageView.setLayoutParams(layoutParams);
	        homePageView.setData((BaseActivity)context, this.request, this.result);
	        this.container.addView(homePageView);
	      }
        }else{
          // A result whose status failed posts its own message together with the status.
          ActionDispatcher.postToUiHandler((Activity)this.context,this.result.status.message,this.result.status);
        }
      }else{
    	  // A null result, as after an exception in the fetch, shows a generic notice with no
    	  // status.
    	  ActionDispatcher.postToUiHandler((Activity)this.context,this.context.getString(R.string.wrong_notice_1),null);
      }
      progressDialog.dismiss();
      super.onPostExecute(r);
    }
	 
    public LoadHomePageTask(Context context, ActionItem request , int model , InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params){
        this.context = context ;
        this.request = request ;
        this.mode = model ;
        this.innerItem = innerItem ;
        this.container = container ;
        this.layoutParams = params ;
        // The dialog appears as soon as the task is built, before execute is called.
        this.progressDialog = LoadingDialog.create(this.context);
        this.progressDialog.show();
    }
    
    private HomePageResult fetchHomePage(){
        try{
       	   // Asks for the page named by the action parameter, passing 1 and 20.
       	   this.result = ApiClient.getHomePage(this.context,this.request.actionParam, 1, 20);
        } catch (Exception e) {
           e.printStackTrace();
           // The dialog is dismissed here and again in onPostExecute.
           this.progressDialog.dismiss();
        }
       return this.result;
    }

}
