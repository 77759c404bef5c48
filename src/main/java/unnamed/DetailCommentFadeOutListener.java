/*
 * Runs when the fade of a deleted row ends. It takes the comment out of the adapter's list,
 * refreshes the page's adapter, and falls back to the empty layout when nothing is left.
 * parent.parent.holder walks from FadeOutRunnable through DetailCommentDeleteRunnable to the click
 * listener that holds the adapter and comment.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Removes the deleted comment only after the fade, so the row stays visible until it has faded.
 */
final class DetailCommentFadeOutListener implements Animation.AnimationListener {

	  private FadeOutRunnable parent ; 
	
	  DetailCommentFadeOutListener(FadeOutRunnable parent){
	     this.parent = parent ;
	  }
	  
	  @Override
	  public final void onAnimationStart(Animation animation) {
	  }

	  @Override
	  public final void onAnimationEnd(Animation animation) {
	    // Removes by object, not by index, so the stored position is not used here.
	    this.parent.parent.holder.adapter.comments.remove(this.parent.parent.holder.comment);
	    // Notified only after the removal, so the redrawn list no longer has the row.
	    WeShopDetailPageView.getCommentAdapter(this.parent.parent.holder.adapter.view).notifyDataSetChanged();
	    // When the last comment is gone, the list is swapped for the empty layout and its message.
	    if (this.parent.parent.holder.adapter.comments.size() <= 0){
	    	WeShopDetailPageView.getCommentListView(this.parent.parent.holder.adapter.view).setVisibility(View.GONE);
	    	WeShopDetailPageView.getEmptyLayout(this.parent.parent.holder.adapter.view).setVisibility(View.VISIBLE);
		    WeShopDetailPageView.getEmptyTextView(this.parent.parent.holder.adapter.view).setText(R.string.comment_empty);
	    }
	  }

	  @Override
	  public final void onAnimationRepeat(Animation animation) {
	  }

}
