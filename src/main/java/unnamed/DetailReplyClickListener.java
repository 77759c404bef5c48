/*
 * Prepares a reply when a comment row's image is tapped. The input box gets a new background and
 * focus, is filled with "@name:", and the keyboard is shown. The page view stores that prefix and
 * the comment's ids. DetailCommentPostRunnable later posts with those ids as long as the text
 * still holds the prefix.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

final class DetailReplyClickListener implements View.OnClickListener {

	 private Comment item ;
	 private int position ;
	 private DetailCommentAdapter adapter;
	 
	 DetailReplyClickListener(DetailCommentAdapter adapter, Comment item, int position){
	    this.adapter = adapter ;
		this.item = item ;
		this.position = position ;
	 }
	 
	@Override
	public final void onClick(View view) {
		   WeShopDetailPageView.getCommentInput(this.adapter.view).setBackgroundResource(R.drawable.grayui_fb);
		   WeShopDetailPageView.getCommentInput(this.adapter.view).requestFocus();
		   // userName must be non-null; e.g. "Tom" gives the prefix "@Tom:".
		   WeShopDetailPageView.setReplyPrefix(this.adapter.view,"@" + this.item.userName + ":");
		   // The text is set from the stored prefix, so the box and the prefix match exactly,
		   // which the post runnable's indexOf check depends on.
		   WeShopDetailPageView.getCommentInput(this.adapter.view).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.view));
		   // Offset 2 covers "@" and ":", so "Tom" gives 5, placing the cursor after the colon.
		   WeShopDetailPageView.getCommentInput(this.adapter.view).setSelection(2 + this.item.userName.length());
		   ((InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
		       .showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.view), 0);
		   // Ids come from the list at the stored position, not from the captured item.
		   WeShopDetailPageView.setReplyTargetId(this.adapter.view,((Comment)this.adapter.comments.get(this.position)).replyId);
		   WeShopDetailPageView.setReplyCommentId(this.adapter.view, ((Comment)this.adapter.comments.get(this.position)).commentId);
	}

}
