/*
 * Runs on the page's handler after a delete is refused or throws. It reaches the page view through
 * parent.holder.adapter.view and shows result.message.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Runs on the UI handler and shows the server's failure message for a delete.
 */
final class DetailCommentDeleteFailedRunnable implements Runnable {

	private DetailCommentDeleteRunnable parent;
	private StatusResult result;
	
	DetailCommentDeleteFailedRunnable(DetailCommentDeleteRunnable parent , StatusResult result){
	   this.parent = parent ;
	   this.result = result ;
	}
	
	@Override
	public final void run() {
		 // For a thrown exception the message is e.getMessage(), which can be null.
		 WeShopDetailPageView.showMessage(this.parent.holder.adapter.view, WeShopDetailPageView.getActivity(this.parent.holder.adapter.view), this.result.message);
	}

}
