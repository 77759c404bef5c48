package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * When the module page could not be loaded, shows the returned status on the UI thread.
 * 
 */
final class PostLoadResultRunnable implements Runnable {
	
	/**
	 * The parent module page loader.
	 */
	private ModulePageLoader loader;
	
	/**
	 * The result of trying to load the module page.
	 */
	private StatusResult result;
	
	/**
	 * Creates a post load result runnable.
	 * 
	 * @param loader the module page loader
	 * @param result the load result
	 */
	PostLoadResultRunnable(ModulePageLoader loader, StatusResult result) {
		this.loader = loader;
		this.result = result;
	}
	
	/**
	 * Shows the load result.
	 */
	@Override
	public final void run() {
		// ModulePageLoader posts this through the view's handler because the loader runs on its
		// own thread and the status must be shown from the UI thread.
		loader.modulePageView.showStatus(ModulePageView.getActivity(loader.modulePageView), result);
	}

}
