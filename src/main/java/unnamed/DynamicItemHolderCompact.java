/*
 * Holds the views of one compact friend dynamic row, which has a label text and no image grid. Its
 * constructor leaves every field unset.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;

public final class DynamicItemHolderCompact {
	 
	     RoundImageView avatar ;
	     TextView time ;
	     TextView name ;
	     TextView content ;
	     TextView extra ;
	     TextView label ;
	     LinearLayout poster ;
	     LinearLayout link ;
	     ImageView icon ;
	  
	     DynamicItemHolderCompact(WeShopFriendDynamicView view){
	       
	     }

}
