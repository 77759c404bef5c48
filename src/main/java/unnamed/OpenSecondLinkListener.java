/*
 * Opens the second configured link when tapped. If the application-wide second link source id is
 * set and not empty, it starts an action with id 20, type 10 and that source id. Otherwise it
 * shows the pull-to-refresh notice as a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLoginView;

public final class OpenSecondLinkListener implements View.OnClickListener {
  
  private WeShopLoginView view ;
  
  public OpenSecondLinkListener(WeShopLoginView view){
      this.view = view ;
  }
  
  public final void onClick(View v){
	   if(MyApplication.secondLinkSourceId != null && ! MyApplication.secondLinkSourceId.equals("")){
	        ActionItem action = new ActionItem();
	        action.actionId = 20;
	    	action.type = 10;
	    	action.sourceId = MyApplication.secondLinkSourceId;
	    	ActionDispatcher.startAction(WeShopLoginView.getActivity(this.view), action, null);
       }else{
	      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.pull_to_refresh_notice),Toast.LENGTH_SHORT).show();
	   }
   }
}
