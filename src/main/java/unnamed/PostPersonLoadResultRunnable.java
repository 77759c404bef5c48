package unnamed;

import cn.zhui.client3613581.view.PersonDetailPageView;

/**
 * When the person detail could not be loaded, shows the returned status on the UI thread.
 * 
 */
final class PostPersonLoadResultRunnable implements Runnable {

	/**
	 * The parent person detail loader.
	 */
	private PersonDetailLoader loader;
	
	/**
	 * The status result after trying to download the person detail.
	 */
	private StatusResult result;
	
	/**
	 * Creates a post person load result runnable.
	 * 
	 * @param loader the parent person detail loader
	 * @param result the status result
	 */
	PostPersonLoadResultRunnable(PersonDetailLoader loader, StatusResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		// PersonDetailLoader posts this through the view's handler because the loader runs on its
		// own thread and the status must be shown from the UI thread.
		loader.personDetailView.showStatus(PersonDetailPageView.getActivity(loader.personDetailView), result);
	}

}
