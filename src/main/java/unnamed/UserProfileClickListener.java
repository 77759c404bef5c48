/*
 * Opens a comment author's profile when tapped. Only a positive user id starts an action of type
 * 200009, whose parameter is "&hpUid=" plus the id, so 42 gives "&hpUid=42". Zero and negative ids
 * do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {

	private Comment item ;
	private DetailCommentAdapter adapter ;
	
	
	UserProfileClickListener(DetailCommentAdapter adapter, Comment item){
	    this.adapter =  adapter ;
	    this.item = item ;
	}
	
	@Override
	public final void onClick(View view) {
		 if (this.item.userId > 0L){
		     ActionItem action = new ActionItem();
		     action.type = 200009;
		     action.actionParam = ("&hpUid=" + this.item.userId);
		     ActionDispatcher.startAction(WeShopDetailPageView.getActivity(this.adapter.view), action, null);
	     }	
	}

}
