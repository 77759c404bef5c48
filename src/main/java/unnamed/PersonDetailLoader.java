/*
 * Loads the person detail page on a background thread. The view's loading flag guards it, so a run
 * that starts while another is active does nothing. The fetch uses the module info's zid, action
 * id and action parameter and stores the result on the view. A failed status is posted to the
 * view's handler for display, and a success shows the html, clears the flag and dismisses the
 * progress dialog. Any exception clears the flag, dismisses the dialog and posts a retry-or-leave
 * dialog.
 */
package unnamed;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * The runnable that is responsible for downloading the person detail in a background thread.
 * 
 */
public final class PersonDetailLoader implements Runnable {

	/**
	 * The parent person detail view.
	 */
	final PersonDetailPageView personDetailView;
	
	/**
	 * Creates a person detail loader.
	 * 
	 * @param aPersonDetailView the person detail view
	 */
	public PersonDetailLoader(PersonDetailPageView aPersonDetailView) {
		personDetailView = aPersonDetailView;
	}

	/**
	 * Downloads the data unless a load is already running.
	 */
	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(personDetailView)) {
			PersonDetailPageView.setLoading(personDetailView, true);
			ApiClient.logDebug("AppDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setDetailResult(personDetailView, ApiClient.loadDetailPage(PersonDetailPageView.getActivity(personDetailView), PersonDetailPageView.getModuleInfo(personDetailView).zid,
						PersonDetailPageView.getModuleInfo(personDetailView).actionId, "", PersonDetailPageView.getModuleInfo(personDetailView).actionParam,
						1, 0, "", "", 200, PersonDetailPageView.getModuleInfo(personDetailView), true));
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getDetailResult(personDetailView).status.success) {
					PersonDetailPageView.getHandler(personDetailView).post(
							new PostPersonLoadResultRunnable(this, PersonDetailPageView.getDetailResult(personDetailView).status));
				} else {
					PersonDetailPageView.showDetail(personDetailView, PersonDetailPageView.getActivity(personDetailView), PersonDetailPageView.getDetailResult(personDetailView).html);
					PersonDetailPageView.setLoading(personDetailView,false);
					PersonDetailPageView.getProgressDialog(personDetailView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the flag first lets a later run pass the guard at the top.
				PersonDetailPageView.setLoading(personDetailView, false);
				PersonDetailPageView.getProgressDialog(personDetailView).dismiss();
				PersonDetailPageView.getHandler(personDetailView).post(new PersonLoadErrorDialogRunnable(this, e));
				
			}
		}
	}

}
