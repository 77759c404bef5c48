package unnamed;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * A refresh callback for the person layout.
 * 
 */
public final class PersonDetailRefreshCallback implements RefreshCallback {

	/**
	 * The person detail view.
	 */
	private PersonDetailPageView personDetailView;
	
	/**
	 * Creates the person detail refresh callback.
	 * 
	 * @param aPersonDetailView the person detail view
	 */
	public PersonDetailRefreshCallback(PersonDetailPageView aPersonDetailView) {
		personDetailView = aPersonDetailView;
	}
	
	/**
	 * Passes the loaded detail to the activity again.
	 */
	@Override
	public final void onRefresh() {
		// Hands the already loaded result to the activity again without downloading, so
		// PersonDetailLoader must have set it first.
		PersonDetailPageView.getActivity(personDetailView).bindPageResult(PersonDetailPageView.getDetailResult(personDetailView));
	}

}
