/*
 * Reads and changes the detail page only through WeShopDetailPageView's static accessors, and the
 * panel's visibility picks the branch. While the panel is hidden, a click shows it, turns the
 * arrow and runs an ExpandAnimationTask. Once it is shown, a click builds a purchase action of
 * type 230 from the page's action parameter, its chosen SKU id and the quantity bar's count, and
 * dispatches it.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Toggles the SKU panel: a first click opens it, a click while it is open starts a purchase.
 */
public final class BuyNowClickListener implements View.OnClickListener {
	
  /**
   * The page that both branches read: panel, arrow, activity, action item, SKU id and quantity
   * bar.
   */
  private WeShopDetailPageView view ;
  
  public BuyNowClickListener(WeShopDetailPageView view){
     this.view = view;
  }

	public final void onClick(final View v){
		  // The first click only opens the panel, so a purchase never starts before the panel has
		  // been shown.
		  if (WeShopDetailPageView.isSkuPanelHidden(this.view)){
			  WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);
		      // View.setRotation exists only from API 11, so older devices keep the arrow
		      // unrotated.
		      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    	  WeShopDetailPageView.getExpandArrow(this.view).setRotation(180.0F);
		      }
			  // Passes the panel's current height and 15 to the expand animation.
			  new ExpandAnimationTask(this.view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight()), Integer.valueOf(15) });
		  }else{
			  // When checkLogin returns false, nothing is dispatched and the click ends here.
			  if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
				  // Example: actionParam "a=1", SKU 5, count 2 gives "a=1&SkuID=5&BuyCount=2".
				  String str = WeShopDetailPageView.getActionItem(this.view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getQuantityBar(this.view).getCount();
				  ActionItem item = new ActionItem();
				  item.type = 230;
				  item.actionParam = str;
				  ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.view), item, null);
			  }
		  }
	}
}
