package unnamed;

import android.content.Context;

import cn.zhui.client3613581.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {

	final LogisticItemClickListener parent ;
	
	 LogisticFetchRunnable(LogisticItemClickListener parent){
		this.parent = parent ;
	 }
	
	/**
	 * The loading dialog is dismissed whether the fetch succeeds or throws.
	 */
	public final void run() {
        try{
	          LogisticResult localLogisticResult = ApiClient.getLogistic((Context) WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
	          WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
	          // The result is posted so the UI handler applies it; after an exception nothing is
	          // posted.
	          WeShopLogisticView.getUiHandler(this.parent.view).post(new LogisticResultRunnable(this, localLogisticResult));
         }catch(Exception e){
	        WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            e.printStackTrace();
        }
	}

}
