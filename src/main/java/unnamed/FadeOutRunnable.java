/*
 * Fades out the on-screen row of the comment being deleted over half a second, then lets the
 * fade-out listener finish the removal.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3613581.view.WeShopDetailPageView;

final class FadeOutRunnable implements Runnable {

	final DetailCommentDeleteRunnable parent;
	FadeOutRunnable(DetailCommentDeleteRunnable parent){
	   this.parent = parent ;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
	    animation.setDuration(500L);
	    animation.setAnimationListener(new DetailCommentFadeOutListener(this));
	    // A row scrolled out of sight has no child and leaves at once.
	    View row = WeShopDetailPageView.getCommentListView(this.parent.holder.adapter.view).getChildAt(this.parent.holder.position - WeShopDetailPageView.getCommentListView(this.parent.holder.adapter.view).getFirstVisiblePosition());
	    // The child index is the comment's position minus the first visible position, so position
	    // 7 with 5 first visible gives child 2.
	    if (row != null) {
	    	row.startAnimation(animation);
	    } else {
	    	// The listener is called directly so that removal still happens when no animation
	    	// runs.
	    	new DetailCommentFadeOutListener(this).onAnimationEnd(animation);
	    }
	}

}
