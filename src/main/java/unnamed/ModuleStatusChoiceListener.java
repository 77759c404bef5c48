/*
 * Turns a choice in the failed-page dialog into work: the status result's actions first, then a
 * retry. The retry reruns the page view's loader on a new thread. The choice is made from the
 * index alone, so the items array must list the actions in the same order as result.actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3613581.view.ModulePageView;

/**
 * Handles a choice in the dialog of a module page that failed to load.
 * 
 */
public final class ModuleStatusChoiceListener implements DialogInterface.OnClickListener {

	/**
	 * The module page.
	 */
	private ModulePageView pageView;
	
	/**
	 * The status result of the module page.
	 */
	private StatusResult result;
	
	/**
	 * The activity context.
	 */
	private Context context;
	
	/**
	 * The items in the menu.
	 */
	private CharSequence[] items;
	
	/**
	 * Creates a status choice listener.
	 * 
	 * @param pageView the module page view
	 * @param result the status result of the module page
	 * @param context the activity context
	 * @param items the menu items
	 */
	public ModuleStatusChoiceListener(ModulePageView pageView, StatusResult result,
			Context context, CharSequence[] items) {
		this.pageView = pageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	/**
	 * Starts the chosen action, or reloads the page when the item after the actions is chosen.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Menu order: indexes below the action count are actions, and the next index is Retry
		// unless hideRetry is set. For example, with 3 actions, 0 to 2 are actions and 3 is Retry.
		// Any other index does nothing.
		if (which < result.actions.size()) {
			// The action starts in the context stored at construction, the one that built the
			// dialog.
			ActionDispatcher.startActionInContext(context, result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.retryDisabled) {
			// The loader runs on its own Thread, away from the UI thread that delivers dialog
			// clicks; each retry tap starts another thread.
			new Thread(ModulePageView.getLoader(pageView)).start();
		}
	}

}
