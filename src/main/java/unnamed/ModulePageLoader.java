package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * Loads the module page data in a background thread and then hands the result to the
 * module page view.
 * 
 */
public final class ModulePageLoader implements Runnable {
	final ModulePageView modulePageView;

	public ModulePageLoader(ModulePageView modulePageView) {
		this.modulePageView = modulePageView;
	}

	/**
	 * Loads the module page unless a load is already running.
	 */
	@Override
	public final void run() {
		try {
			// While a load is running, later runs return at once.
			if (!ModulePageView.isLoading(modulePageView)) {
				ModulePageView.setLoading(modulePageView, true);
				// Fetch module info
				ModulePageView.setModuleInfo(modulePageView, ApiClient.fetchModulePage(
						ModulePageView.getActivity(modulePageView),
						ModulePageView.getModuleKey(modulePageView),
						ModulePageView.getModuleArgs(modulePageView)));

				// A failed status is posted through the view's handler, to be shown by
				// PostLoadResultRunnable.
				if (!ModulePageView.getModuleInfo(modulePageView).status.success) {
					final StatusResult errResult = ModulePageView.getModuleInfo(modulePageView).status;
					ModulePageView.getHandler(modulePageView).post(
							new PostLoadResultRunnable(this, errResult));
				} else {
					ModulePageView.showContent(modulePageView);
					ModulePageView.getProgressDialog(modulePageView).dismiss();
				}
			}
		} catch (Exception e) {
			// Any exception clears the flag and dismisses the progress dialog before the error
			// dialog is posted, so Retry can start a fresh load.
			e.printStackTrace();
			ModulePageView.setLoading(modulePageView, false);
			ModulePageView.getProgressDialog(modulePageView).dismiss();
			ModulePageView.getErrorHandler(modulePageView).post(new LoadErrorDialogRunnable(this, e));
		}
	}

}
