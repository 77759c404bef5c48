/*
 * Plain holder for the views of one item in the friend dynamic list: avatar, time, name, content,
 * extra text, poster and link layouts, icon and image grid. Its constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;

public final class DynamicItemHolder {

	     RoundImageView avatar ;
	     TextView time ;
	     TextView name ;
	     TextView content ;
	     TextView extra ;
	     LinearLayout poster ;
	     LinearLayout link ;
	     ImageView icon ;
	     LayoutImageView imageGrid ;
	  
	     DynamicItemHolder(WeShopFriendDynamicView view){
	      
	     }

}
