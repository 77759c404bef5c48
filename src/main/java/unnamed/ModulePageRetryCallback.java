/*
 * Implements ReloadCallback by calling the static ModulePageView.reload with the page view given
 * at construction, once per onReload.
 */
package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * Answers onReload just like ModulePageReloadCallback, by reloading the page.
 */
public final class ModulePageRetryCallback implements ReloadCallback {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a reload view callback.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageRetryCallback(ModulePageView aModulePageView) {
		modulePageView = aModulePageView;
	}

	/**
	 * Reloads the module page.
	 */
	@Override
	public final void onReload() {
		ModulePageView.reload(modulePageView);
	}

}
