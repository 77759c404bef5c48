package unnamed;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * A callback that allows reloading of the person detail view.
 * 
 */
public final class PersonDetailReloadCallback implements ReloadCallback {

	/**
	 * The person detail view.
	 */
	private PersonDetailPageView personDetailView;
	
	/**
	 * Creates the person detail reload callback.
	 * 
	 * @param aPersonDetailView the person detail view
	 */
	public PersonDetailReloadCallback(PersonDetailPageView aPersonDetailView) {
		personDetailView = aPersonDetailView;
	}
	
	/**
	 * Reloads the page.
	 */
	@Override
	public final void onReload() {
		// Reloads the person detail page, passing its activity along.
		PersonDetailPageView.reload(personDetailView, PersonDetailPageView.getActivity(personDetailView));
	}

}
