/*
 * Holds one WeShopDetailPageView, so a single instance can be attached to several views and all of
 * them select the same tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Always switches to tab 0, whichever view was clicked.
 */
public final class CommentsTabClickListener implements View.OnClickListener {
	
  private WeShopDetailPageView view;
  
  public CommentsTabClickListener(WeShopDetailPageView view){
	  this.view = view;
  }
   
  public final void onClick(View v){
	  this.view.setTab(0);
  }
}
