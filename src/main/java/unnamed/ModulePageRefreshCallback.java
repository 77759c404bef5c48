package unnamed;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * A refresh callback for the module page.
 * 
 */
public final class ModulePageRefreshCallback implements RefreshCallback {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a module page refresh callback.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageRefreshCallback(ModulePageView aModulePageView) {
		modulePageView = aModulePageView;
	}
	
	/**
	 * Refreshes the layout of the module page.
	 */
	@Override
	public final void onRefresh() {
		// Only redoes the layout of the module page; unlike ModulePageReloadCallback, it does not
		// call reload.
		ModulePageView.refreshLayout(modulePageView);
	}

}
