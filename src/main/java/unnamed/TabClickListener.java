package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Always switches to tab 0, whichever view was clicked.
 */
public final class TabClickListener implements View.OnClickListener {
	
  private WeShopDetailPageView view;
  
  public TabClickListener(WeShopDetailPageView view){
	  this.view = view;
  }
   
  public final void onClick(View v){
	  this.view.setTab(0);
  }
}
