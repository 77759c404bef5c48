/*
 * Runs on the worker thread started by the delete click listener. It calls the delete API with the
 * comment's id, then posts one runnable to the page's handler: FadeOutRunnable on success,
 * DetailCommentDeleteFailedRunnable otherwise. Both keep this runnable to reach the listener's
 * adapter and comment.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Deletes a comment through the API. On success the row fades out; on failure the server message
 * is shown.
 */
final class DetailCommentDeleteRunnable implements Runnable {

	final DetailCommentDeleteClickListener holder ;
	
	DetailCommentDeleteRunnable(DetailCommentDeleteClickListener holder){
	   this.holder = holder ;	
	}
	
	@Override
	public final void run() {
		try {
		    // The API call runs here on the worker thread, never on the UI thread.
		    StatusResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.holder.adapter.view), this.holder.comment.commentId);
		    if (!result.success){
		    	// Results go through the UI handler so views are touched only on its thread.
		    	WeShopDetailPageView.getHandler(this.holder.adapter.view).post(new DetailCommentDeleteFailedRunnable(this , result));
		    }else{
		    	WeShopDetailPageView.getHandler(this.holder.adapter.view).post(new FadeOutRunnable(this));
		    }
		}catch(Exception e){
		    // Exceptions are printed and shown as a refused delete is.
		    e.printStackTrace();
		    // A bare StatusResult holding only the exception's message lets the same failure
		    // runnable report it.
		    StatusResult failure = new StatusResult();
		    failure.message = e.getMessage();
		    WeShopDetailPageView.getHandler(this.holder.adapter.view).post(new DetailCommentDeleteFailedRunnable(this , failure));
		}
	}

}
