/*
 * Runs on a worker thread and fetches the logistics result for the clicked item's action
 * parameter. It dismisses the view's loading dialog, then posts either the result or a network
 * error toast to the view's UI handler. The dialog is dismissed on both paths before anything is
 * posted.
 */
package unnamed;


import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {

	final LogisticItemClickListener parent ;
	
	 LogisticFetchRunnable(LogisticItemClickListener parent){
		this.parent = parent ;
	 }
	
	public final void run() {
        try{
	          LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
	          WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
	          // The result is posted so the UI handler applies it; after an exception a network error
	          // is shown.
	          WeShopLogisticView.getUiHandler(this.parent.view).post(new LogisticResultRunnable(this, result));
         }catch(Exception e){
	        WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            e.printStackTrace();
            WeShopLogisticView.getUiHandler(this.parent.view).post(new ToastRunnable(WeShopLogisticView.getActivity(parent.view), WeShopLogisticView.getActivity(parent.view).getString(R.string.error_network)));
        }
	}

}
