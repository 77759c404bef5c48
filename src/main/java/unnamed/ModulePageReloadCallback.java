package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * A callback to use with a reload mechanism to reinitialize the module page.
 * 
 */
public final class ModulePageReloadCallback implements ReloadCallback {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a reload view callback.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageReloadCallback(ModulePageView aModulePageView) {
		modulePageView = aModulePageView;
	}

	/**
	 * Reloads the module page.
	 */
	@Override
	public final void onReload() {
		// Calls ModulePageView.reload; ModulePageRetryCallback does exactly the same.
		ModulePageView.reload(modulePageView);
	}

}
