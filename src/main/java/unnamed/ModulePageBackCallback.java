package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * Despite its name, it answers onReload just like ModulePageReloadCallback, by reloading the page.
 */
public final class ModulePageBackCallback implements ReloadCallback {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a reload view callback.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageBackCallback(ModulePageView aModulePageView) {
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
