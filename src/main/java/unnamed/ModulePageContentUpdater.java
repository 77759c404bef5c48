package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * The runnable that updates everything in a module page.
 * 
 */
public final class ModulePageContentUpdater implements Runnable {

	/**
	 * The parent module page view.
	 */
	private ModulePageView modulePageView;
	
	/**
	 * Creates a module page content updater.
	 * 
	 * @param aModulePageView the parent module page view
	 */
	public ModulePageContentUpdater(ModulePageView aModulePageView) {
		modulePageView = aModulePageView;
	}
	
	/**
	 * Updates the layout with the module data that was loaded; html content is shown in the
	 * web view, everything else in the native layout.
	 */
	@Override
	public final void run() {
		// Non-empty HTML wins: the web view is shown and the native layout hidden. The loading
		// flag stays set until onPageFinished.
		if (!ModulePageView.getModuleInfo(modulePageView).html.equals("")) {
			ModulePageView.getContentLayout(modulePageView).setVisibility(View.GONE);
			ModulePageView.getWebView(modulePageView).setVisibility(View.VISIBLE);
			// Relative links and resources in the HTML resolve against the base URL from
			// UrlConfig.
			ModulePageView.getWebView(modulePageView).loadDataWithBaseURL(
					UrlConfig.getServerUrl(ModulePageView.getActivity(modulePageView), ""),
					ModulePageView.getModuleInfo(modulePageView).html, "text/html",
					"utf-8", "");
		} else {
			ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
			ModulePageView.getContentLayout(modulePageView).setVisibility(View.VISIBLE);
			// A color of 0 counts as "none given", so a fully transparent color cannot be set
			// here.
			if (ModulePageView.getModuleInfo(modulePageView).backgroundColor != 0)
				ModulePageView.getContentLayout(modulePageView)
						.setBackgroundColor(
								ModulePageView.getModuleInfo(modulePageView).backgroundColor);
			// The background image loads in a separate task and may appear after the layout is
			// built.
			if (ModulePageView.getModuleInfo(modulePageView).backgroundImage != null
					&& !ModulePageView.getModuleInfo(modulePageView).backgroundImage.equals(""))
				new ImageLoadTask(ModulePageView.getActivity(modulePageView), ModulePageView
						.getContentLayout(modulePageView),
						ModulePageView.getModuleInfo(modulePageView).backgroundImage).execute();
			ModulePageView.getLayoutBuilder(modulePageView).build(
					ModulePageView.getModuleInfo(modulePageView),
					ModulePageView.getActivity(modulePageView));
			ModulePageView.setLoading(modulePageView, false);
		}
		// Runs in both branches.
		ModulePageView.refreshLayout(modulePageView);
	}

}
